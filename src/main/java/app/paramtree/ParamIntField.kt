/*
 * Stores a nullable Int, but through the ParamField interface its value is typed Number.
 */
package app.paramtree

data class ParamIntField(
    override val name: String,
    override val value: Int?
) : ParamField<Number?>
