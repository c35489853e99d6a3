/*
 * A parameter field holding a nullable list whose elements may also be null.
 */
package app.params

data class ParamStringListField(
    override val name: String,
    override val value: List<String?>?
) : ParamField<List<String?>?>
