/*
 * Builds copies of a parentless field group named "profile" that may carry a birth year.
 * withBirthYear copies the current fields, appends an int "birth_year" field when the year is
 * non-null, and returns a new instance; a null year returns a copy with the same fields.
 */
package app.params2

import app.paramtree.ParamField
import app.paramtree.ParamFieldFactory
import app.paramtree.ParamGroup

/**
 * Fields for profile.
 */
class ProfileParams internal constructor(
    override val params: List<ParamField<*>> = emptyList(),
) : ParamGroup {
    override val parent: ParamGroup? = null
    override val name: String = "profile"

    private val paramsByName = params.associateBy { it.name }

    enum class ProfileParamName(val fieldName: String) {
        BIRTH_YEAR("birth_year"),
    }

    fun withBirthYear(birthYear: Int?): ProfileParams {
        val newParams = params.toMutableList()

        birthYear?.let {
            newParams.add(ParamFieldFactory.intParam(it, ProfileParamName.BIRTH_YEAR.fieldName))
        }
        return ProfileParams(newParams)
    }
}
