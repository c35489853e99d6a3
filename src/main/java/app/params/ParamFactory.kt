package app.params

object ParamFactory {
    /**
     * The value, null included, becomes the field value.
     */
    fun intField(value: Int?, name: String) = ParamIntField(name, value)
    fun stringField(value: String?, name: String) = ParamStringField(name, value)
    fun stringListField(value: List<String?>?, name: String) = ParamStringListField(name, value)
    fun boolField(value: Boolean?, name: String) = ParamBooleanField(name, value)

    // String elements of a list-valued field; null when the field or its value is not a list
    fun toStringList(field: ParamField<*>?): List<String>? {
        // Drops null and non-String elements, so ["a", null, 1] gives ["a"].
        return field?.value.takeIf { it is List<*> }?.let { v ->
            (v as List<*>).mapNotNull { it as? String }
        }
    }
}
