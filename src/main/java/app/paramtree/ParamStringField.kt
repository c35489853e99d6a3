/*
 * Named field carrying a nullable String value.
 */
package app.paramtree

data class ParamStringField(
    override val name: String,
    override val value: String?
) : ParamField<String?>
