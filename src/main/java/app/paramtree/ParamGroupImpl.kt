/*
 * Plain data holder implementing ParamGroup with a name, a parent link and a field list.
 */
package app.paramtree

data class ParamGroupImpl(
    override val name: String,
    override val parent: ParamGroup?,
    override val params: List<ParamField<*>>
) : ParamGroup
