/*
 * A parameter field whose value is a nested group, possibly null.
 */
package app.params

data class ParamGroupField(
    override val name: String,
    override val value: ParamGroup?
) : ParamField<ParamGroup?>
