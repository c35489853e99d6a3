/*
 * Implements NotificationPermissions by querying system services directly. Exact alarms and
 * notification posting report true below Android 12 and 13 respectively, where those gates don't
 * exist, while isChannelEnabled always asks NotificationManager.
 */
package app.permission

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import app.notification.NotificationPermissions

class PermissionChecker(private val context: Context) : NotificationPermissions {

    override fun isExactAlarmAllowed(): Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val mgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        mgr.canScheduleExactAlarms()
    } else true

    override fun isNotificationAllowed(): Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) ==
                PackageManager.PERMISSION_GRANTED
    } else true

    /**
     * This check has no version gate and reflects the app-level notification switch, which can be
     * off even when POST_NOTIFICATIONS is granted.
     */
    override fun isChannelEnabled(): Boolean =
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).areNotificationsEnabled()

}
