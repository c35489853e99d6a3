/*
 * Field with only a name; its value is always null, typed Nothing?.
 */
package app.paramtree

data class ParamNullField(
    override val name: String,
    override val value: Nothing? = null
) : ParamField<Nothing?>
