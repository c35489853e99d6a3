/*
 * Builds typed param fields from value-then-name arguments, and pulls a string list out of any
 * field.
 */
package app.paramtree

object ParamFieldFactory {
    fun getStringList(field: ParamField<*>?): List<String>? {
        val value = field?.value
        // Returns null for a null field or a non-list value, and drops non-string elements, so
        // ["a", 1] gives ["a"].
        return (value as? List<*>)?.filterIsInstance<String>()
    }

    /**
     * The value becomes the field value, e.g. boolParam(true, "x") wraps true.
     */
    fun boolParam(value: Boolean?, name: String) : ParamBooleanField = ParamBooleanField(name, value)
    /**
     * Like the other builders, takes the value first and the name second, the reverse of the
     * constructor order.
     */
    fun intParam(value: Int?, name: String) : ParamIntField = ParamIntField(name, value)
    fun stringParam(value: String?, name: String) : ParamStringField = ParamStringField(name, value)
    fun stringListParam(value: List<String>?, name: String) : ParamStringListField = ParamStringListField(name, value)
}
