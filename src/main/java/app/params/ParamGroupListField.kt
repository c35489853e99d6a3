/*
 * A parameter field holding a nullable list of non-null parameter groups.
 */
package app.params

data class ParamGroupListField(
    override val name: String,
    override val value: List<ParamGroup>?
) : ParamField<List<ParamGroup>?>
