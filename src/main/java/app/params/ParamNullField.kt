/*
 * A field that carries only a name; its value is always null.
 */
package app.params

data class ParamNullField(
    override val name: String,
    override val value: Nothing? = null
) : ParamField<Nothing?>
