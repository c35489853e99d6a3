/*
 * Builds install-time parameters from the stored session start plus the caller's app version and
 * package, then saves them through SetParamsTask. The install date and hour both come from one
 * LocalDateTime, so they always describe the same moment.
 */
package app.params3

import analytics.SetParamsTask
import app.display.SdkSettings
import app.params2.InstallParams
import app.util.time.DateTimeUtils
import org.threeten.bp.LocalDateTime
import usecase.SafeUseCase

class UpdateAppParamUseCase(
    private val installationService: SdkSettings,
    private val updateParamsUseCase: SetParamsTask,
) : SafeUseCase<UpdateAppParamUseCase.Param, Unit>() {

    protected override fun execute(param: Param) = updateAppParams(param)

    private fun updateAppParams(param: Param) {
        var sessionStart = installationService.sessionStart
        // A stored value of 0 is taken as no recorded start, so the current local time is used.
        // Any other value is read as epoch milliseconds.
        val startDate = if (sessionStart == 0L) {
            LocalDateTime.now()
        } else {
            DateTimeUtils.fromEpochMillis(sessionStart)
        }

        val params = InstallParams()
            .withInstallInfo(
                installDate = startDate.toLocalDate(),
                installHour = startDate.hour,
                appVersion = param.appVersion,
                appPackage = param.appPackage
            )
        updateParamsUseCase.saveParams(params = params)
    }

    data class Param(
        val appVersion: String,
        val appPackage: String
    )
}
