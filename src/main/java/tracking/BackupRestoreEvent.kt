package tracking

import analytics.AnalyticsEvent

/**
 * Sent by the restore screen when the user confirms the restore over the warning or cancels it.
 */
class BackupRestoreEvent(type: Type) : AnalyticsEvent("Restore Data Warning") {

    enum class Type {
        RESTORE,
        CANCEL,
    }

    init {
        putString("action", type.name.lowercase())
    }
}
