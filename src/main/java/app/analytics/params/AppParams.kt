/*
 * Builds the "app" parameter group, which has no parent, from install date and hour, app version
 * and package. withInstallInfo copies the current fields, appends one field for each non-null
 * argument under its key's field name, and returns a new AppParams, so the receiver is left
 * unchanged.
 */
package app.analytics.params

import app.params.ParamField
import app.params.ParamFactory
import app.params.ParamGroup
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class AppParams(
    override val params: List<ParamField<*>> = emptyList()
) : ParamGroup {

    override val name: String = "app"

    override val parent: ParamGroup? = null

    private val paramsByName = params.associateBy { it.name }

    enum class AppParamKey(val fieldName: String) {
        INSTALL_DATE("install_date"),
        INSTALL_HOUR("install_hour"),
        APP_VERSION("version"),
        APP_PACKAGE("package")
    }

    private fun formatDate(date: LocalDate?) =
        date?.let { DateTimeFormatter.ISO_LOCAL_DATE.format(it) }

    /**
     * Existing fields are kept and the new ones are appended after them, so calling this twice
     * with the same argument yields two fields with the same name.
     */
    fun withInstallInfo(
        installDate: LocalDate?,
        installHour: Int?,
        appVersion: String?,
        appPackage: String?
    ): AppParams {
        val list = params.toMutableList()
        // The date is sent as ISO_LOCAL_DATE text in a string field; a null date adds nothing.
        formatDate(installDate)
            ?.let { list.add(ParamFactory.stringField(it, AppParamKey.INSTALL_DATE.fieldName)) }
        installHour
            ?.let { list.add(ParamFactory.intField(it, AppParamKey.INSTALL_HOUR.fieldName)) }
        appVersion
            ?.let { list.add(ParamFactory.stringField(it, AppParamKey.APP_VERSION.fieldName)) }
        appPackage
            ?.let { list.add(ParamFactory.stringField(it, AppParamKey.APP_PACKAGE.fieldName)) }
        return AppParams(list)
    }
}
