/*
 * Builds copies of a parentless field group named "app" that carries install and version data.
 * withInstallInfo copies the current fields, appends one field per non-null argument and returns a
 * new instance. A null date, hour, version or package adds nothing, and earlier fields stay in
 * place.
 */
package app.params2

import app.paramtree.ParamField
import app.paramtree.ParamFieldFactory
import app.paramtree.ParamGroup
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

/**
 * Fields for app.
 */
class InstallParams internal constructor(
    override val params: List<ParamField<*>> = emptyList(),
) : ParamGroup {
    override val parent: ParamGroup? = null
    override val name: String = "app"

    private val paramsByName = params.associateBy { it.name }

    enum class InstallParamName(val fieldName: String) {
        INSTALL_DATE("install_date"),
        INSTALL_HOUR("install_hour"),
        APP_VERSION("version"),
        APP_PACKAGE("package"),
    }

    /**
     * Renders the date in ISO yyyy-MM-dd form; a null date passes through as null, which makes
     * withInstallInfo skip the field.
     */
    private fun formatDate(localDate: LocalDate?): String? {
        return localDate?.let { DateTimeFormatter.ISO_LOCAL_DATE.format(it) }
    }

    fun withInstallInfo(
        installDate: LocalDate?,
        installHour: Int?,
        appVersion: String?,
        appPackage: String?,
    ): InstallParams {
        val newParams = params.toMutableList()

        formatDate(installDate)?.let {
            newParams.add(ParamFieldFactory.stringParam(it, InstallParamName.INSTALL_DATE.fieldName))
        }
        // Stored as an int field with no range check here, so any Int is kept as given.
        installHour?.let {
            newParams.add(ParamFieldFactory.intParam(it, InstallParamName.INSTALL_HOUR.fieldName))
        }
        appVersion?.let {
            newParams.add(ParamFieldFactory.stringParam(it, InstallParamName.APP_VERSION.fieldName))
        }
        appPackage?.let {
            newParams.add(ParamFieldFactory.stringParam(it, InstallParamName.APP_PACKAGE.fieldName))
        }
        return InstallParams(newParams)
    }

}
