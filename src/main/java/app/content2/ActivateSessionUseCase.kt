package app.content2

import app.analytics.core.AnalyticsService
import app.analytics.event.SessionActivationEvent
import app.common.KeyValueStore
import org.threeten.bp.LocalDateTime
import usecase.SafeUseCase

/**
 * Reports a session activation to the analytics trackers and keeps the time of the last one.
 */
class ActivateSessionUseCase(
    private val analyticsService: AnalyticsService,
    private val keyValueStorage: KeyValueStore,
) : SafeUseCase<Unit, Unit>() {

    override fun execute(param: Unit) {
        analyticsService.send(SessionActivationEvent())
        keyValueStorage.setDateTime(KEY_SESSION_ACTIVATED_AT, LocalDateTime.now())
    }

    companion object {
        const val KEY_SESSION_ACTIVATED_AT = "analytics.session.activated_at"
    }
}
