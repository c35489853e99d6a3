/*
 * Named field carrying a nullable list of strings, the shape getStringList extracts.
 */
package app.paramtree

data class ParamStringListField(
    override val name: String,
    override val value: List<String>?
) : ParamField<List<String>?>
