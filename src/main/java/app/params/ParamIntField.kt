/*
 * Holds a nullable Int but is typed through ParamField as a nullable Number.
 */
package app.params

data class ParamIntField(
    override val name: String,
    override val value: Int?
) : ParamField<Number?>
