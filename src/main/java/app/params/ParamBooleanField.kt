/*
 * Named parameter field holding a Boolean that may be null.
 */
package app.params

data class ParamBooleanField(
    override val name: String,
    override val value: Boolean?
) : ParamField<Boolean?>
