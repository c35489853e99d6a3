package app.params

object ParamFactory {
    /**
     * The receiver, null included, becomes the field value.
     */
    fun Int?.intField(name: String) = ParamIntField(name, this)
    fun String?.stringField(name: String) = ParamStringField(name, this)
    fun List<String?>?.stringListField(name: String) = ParamStringListField(name, this)
    fun Boolean?.boolField(name: String) = ParamBooleanField(name, this)

    // String elements of a list-valued field; null when the field or its value is not a list
    fun ParamField<*>?.toStringList(): List<String>? {
        // Drops null and non-String elements, so ["a", null, 1] gives ["a"].
        return this?.value.takeIf { it is List<*> }?.let { v ->
            (v as List<*>).mapNotNull { it as? String }
        }
    }
}
