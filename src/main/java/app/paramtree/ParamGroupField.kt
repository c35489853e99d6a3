/*
 * Field whose value is a nullable ParamGroup, so groups can nest inside groups.
 */
package app.paramtree

data class ParamGroupField(
    override val name: String,
    override val value: ParamGroup?
) : ParamField<ParamGroup?>
