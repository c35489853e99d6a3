package backupanalytics

import analytics.AnalyticsEvent

/**
 * Sent by the backup promo screen when the user picks save or later.
 */
class BackupPromoEvent(action: Action) : AnalyticsEvent("Backup Promo") {

    enum class Action {
        SAVE,
        LATER,
    }

    init {
        putString("action", action.name.lowercase())
    }
}
