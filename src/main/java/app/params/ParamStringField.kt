/*
 * A parameter field holding a String that may be null.
 */
package app.params

data class ParamStringField(
    override val name: String,
    override val value: String?
) : ParamField<String?>
