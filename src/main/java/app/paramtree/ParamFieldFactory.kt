package app.paramtree

object ParamFieldFactory {
    fun getStringList(field: ParamField<*>?): List<String>? {
        val value = field?.value
        // Non-string elements are dropped; a null field or non-list value gives null.
        return (value as? List<*>)?.filterIsInstance<String>()
    }

    /**
     * The receiver becomes the value, e.g. true.boolParam("x") wraps true.
     */
    fun Boolean?.boolParam(name: String) : ParamBooleanField = ParamBooleanField(name, this)
    fun Int?.intParam(name: String) : ParamIntField = ParamIntField(name, this)
    fun String?.stringParam(name: String) : ParamStringField = ParamStringField(name, this)
    fun List<String>?.stringListParam(name: String) : ParamStringListField = ParamStringListField(name, this)
}
