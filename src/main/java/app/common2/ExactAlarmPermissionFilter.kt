/*
 * Matches a broadcast action against the exact-alarm permission change action; null never matches.
 */
package app.common2

object ExactAlarmPermissionFilter {
    fun isExactAlarmPermissionAction(action: String?): Boolean {
        return "android.app.action.SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED" == action
    }
}
