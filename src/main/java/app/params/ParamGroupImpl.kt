/*
 * An immutable ParamGroup holder; equality compares name, parent and params.
 */
package app.params

data class ParamGroupImpl(
    override val name: String,
    override val parent: ParamGroup?,
    override val params: List<ParamField<*>>
) : ParamGroup
