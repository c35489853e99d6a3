/*
 * Builds the "profile" parameter group, whose only field is birth_year; withBirthYear returns a
 * new instance holding the existing fields plus that year when it is non-null.
 */
package app.analytics.params

import app.params.ParamField
import app.params.ParamFactory
import app.params.ParamGroup

class ProfileParams(
    override val params: List<ParamField<*>> = emptyList()
) : ParamGroup {

    override val name: String = "profile"

    override val parent: ParamGroup? = null

    private val paramsByName = params.associateBy { it.name }

    enum class ProfileParamKey(val fieldName: String) {
        BIRTH_YEAR("birth_year")
    }

    fun withBirthYear(birthYear: Int?): ProfileParams {
        val list = params.toMutableList()
        birthYear?.let { list.add(ParamFactory.intField(it, ProfileParamKey.BIRTH_YEAR.fieldName)) }
        return ProfileParams(list)
    }
}
