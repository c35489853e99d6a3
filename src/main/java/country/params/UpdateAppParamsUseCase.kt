/*
 * Builds app params from the session's elapsed time and the given version and package, then saves
 * them, rethrowing any save failure.
 */
package country.params

import analytics.params.SaveParamsAction
import app.analytics.params.AppParams
import app.session3.SdkSession
import app.util.time.DateTimeUtils
import org.threeten.bp.LocalDateTime
import usecase.ParamUseCase

/**
 * Saves the app params: install date and hour (from the session start, or now while it is unset),
 * app version and package.
 */
class UpdateAppParamsUseCase(
    private val installationService: SdkSession,
    private val updateParamsUseCase: SaveParamsAction,
) : ParamUseCase<UpdateAppParamsUseCase.Params, Unit>() {

    public override fun execute(param: Params) {
        val sessionStart = installationService.elapsedTime
        // Zero counts as unset: then the install date and hour are now, so at 14:30 the install
        // hour is 14.
        val startDate = if (sessionStart == 0L) {
            LocalDateTime.now()
        } else {
            DateTimeUtils.fromEpochMillis(sessionStart)
        }
        val params = AppParams()
            .withInstallInfo(
                installDate = startDate.toLocalDate(),
                installHour = startDate.hour,
                appVersion = param.appVersion,
                appPackage = param.appPackage
            )
        // getOrThrow rethrows the save failure to the caller instead of leaving it in the result.
        updateParamsUseCase.executeCatching(params).getOrThrow()
    }

    data class Params(
        val appVersion: String,
        val appPackage: String
    )
}
