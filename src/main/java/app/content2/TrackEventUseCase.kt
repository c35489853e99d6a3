/*
 * Sends analytics events to the analytics listener and first stamps most of them with the hours
 * since installation. The two non-throwing variants go through executeCatching, and they differ
 * only in how they handle its result.
 */
package app.content2

import analytics.events.UserPropertiesEvent
import app.analytics5.AnalyticsEvent
import app.analytics5.AnalyticsListener
import app.installation.HoursSinceInstall
import com.gartavio.womancalendar.domain.common.exception.UseCaseException
import cycle.usecase.CycleTypeUseCase

/// Use this UseCase to track events.
open class TrackEventUseCase(
    private val analyticsService: AnalyticsListener,
    private val getHoursSinceInstallationUseCase: HoursSinceInstall,
) : CycleTypeUseCase() {

    // Rethrows any failure, unlike the two methods below.
    public override fun execute(param: AnalyticsEvent) {
        // User properties events are sent without a stamp; only other events of the
        // analytics.AnalyticsEvent type get the hours since install.
        if (param !is UserPropertiesEvent && param is analytics.AnalyticsEvent) {
            val sinceInstallHours = getHoursSinceInstallationUseCase.executeNonNull(null, 0)
            param.setHoursSinceInstallation(sinceInstallHours)
        }
        analyticsService.onEvent(param)
    }

    // A failure is wrapped into UseCaseException and not rethrown.
    fun executeSafely(param: AnalyticsEvent) {
        try {
            executeCatching(param).getOrThrow()
        } catch (e: Throwable) {
            UseCaseException.wrap(e)
        }
    }

    fun executeOrDefault(param: AnalyticsEvent, defaultValue: Any?) {
        executeCatching(param).getOrDefault(defaultValue)
    }
}
