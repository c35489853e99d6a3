/*
 * A named field carrying a nullable Boolean in the ParamField hierarchy.
 */
package app.paramtree

data class ParamBooleanField(
    override val name: String,
    override val value: Boolean?
) : ParamField<Boolean?>
