package eventusecase

import app.analytics5.AnalyticsEvent

/**
 * Sends an analytics event through the tree's analytics.TrackEventUseCase.
 */
class TrackEventUseCase(private val trackEventUseCase: analytics.TrackEventUseCase) {

    fun use(event: AnalyticsEvent, defaultValue: Any?) {
        trackEventUseCase.trackWithDefault(event, defaultValue)
    }
}
