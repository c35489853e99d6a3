/*
 * Field holding a nullable list of ParamGroup values under one name.
 */
package app.paramtree

data class ParamGroupListField(
    override val name: String,
    override val value: List<ParamGroup>?
) : ParamField<List<ParamGroup>?>
