package event

import analytics.AnalyticsEvent

/**
 * Sent when the restore-success alert shows.
 */
class BackupSuccessEvent : AnalyticsEvent("Restore Data Success")
