package analytics

import app.analytics.core.AnalyticsService
import app.analytics.core.CustomEvent
import app.analytics.custom.AnalyticsEvent
import app.analytics.event.UserPropertiesEvent
import app.installation.GetHoursSinceInstallationUseCase
import app.mvi.base.MviStore
import com.gartavio.womancalendar.domain.common.exception.UseCaseException
import java.util.Locale

/**
 * Tracks events synchronously through dispatch. Events that are AnalyticsEvent but not
 * UserPropertiesEvent are given hours since installation and the locale.
 */
open class TrackEventUseCase(
    private val analyticsService: AnalyticsService,
    private val getHoursSinceInstallationUseCase: GetHoursSinceInstallationUseCase,
) : MviStore<Any?, Any?>() {
    fun trackSafely(param: CustomEvent) {
        try {
            track(param)
        } catch (e: Throwable) {
            UseCaseException.wrap(e)
        }
    }

    fun trackWithDefault(param: CustomEvent, defaultValue: Any?) {
        dispatch(param).getOrNull()
    }

    fun track(param: CustomEvent) {
        // Rethrows any failure from sending.
        dispatch(param).getOrThrow()
    }

    override fun execute(param: Any?) {
        // Any param that is not a CustomEvent throws ClassCastException.
        sendEvent(param as CustomEvent)
    }

    protected open fun sendEvent(param: CustomEvent) {
        if (param !is UserPropertiesEvent && param is AnalyticsEvent) {
            // If the hours cannot be read, 0 is used.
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
