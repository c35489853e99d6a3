package event

import analytics.AnalyticsEvent

/**
 * Sent by the restore-failed alert: when it shows (with the failure reason, which may be null)
 * and when the user picks try again or feedback.
 */
class BackupFailedEvent(action: Action, reason: String? = null) : AnalyticsEvent("Restore Data Failed") {

    enum class Action {
        SHOW,
        TRY_AGAIN,
        FEEDBACK,
    }

    init {
        putString("action", action.name.lowercase())
        reason?.let { putString("reason", it) }
    }
}
