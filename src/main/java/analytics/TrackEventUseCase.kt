/*
 * Sends analytics events through the analytics service, adding hours since install and the default
 * locale to ordinary events before they go out. track, trackSafely and trackWithDefault all pass
 * through executeCatching and differ only in how failures reach the caller. execute and sendEvent
 * do the enriching and sending.
 */
package analytics

import app.analytics.core.AnalyticsService
import app.analytics5.AnalyticsEvent as CustomEvent
import app.analytics.event.UserPropertiesEvent
import app.installation.HoursSinceInstall as GetHoursSinceInstallationUseCase
import app.mvi.base.MviStore
import com.gartavio.womancalendar.domain.common.exception.UseCaseException
import java.util.Locale

open class TrackEventUseCase(
    private val analyticsService: AnalyticsService,
    private val getHoursSinceInstallationUseCase: GetHoursSinceInstallationUseCase,
) : MviStore() {
    fun trackSafely(param: CustomEvent) {
        try {
            // Any Throwable from track is caught and passed to UseCaseException.wrap, and the
            // result is not rethrown.
            track(param)
        } catch (e: Throwable) {
            UseCaseException.wrap(e)
        }
    }

    fun trackWithDefault(param: CustomEvent, defaultValue: Any?) {
        // A failure yields null, which is discarded, so the caller sees no error.
        executeCatching(param).getOrNull()
    }

    fun track(param: CustomEvent) {
        executeCatching(param).getOrThrow()
    }

    public override fun execute(param: CustomEvent) {
        sendEvent(param)
    }

    protected open fun sendEvent(param: CustomEvent) {
        // User-properties events skip enrichment. Only other events that are AnalyticsEvent
        // instances get the install age and locale.
        if (param !is UserPropertiesEvent && param is AnalyticsEvent) {
            // An unknown install age defaults to 0, and the result is converted with toInt.
            getHoursSinceInstallationUseCase.executeNonNull(null, 0)
                .toInt()
                .let {
                    param.setHoursSinceInstallation(
                        it
                    )
                }
            param.setLocale(Locale.getDefault())
        }


        analyticsService.send(param)
    }
}
