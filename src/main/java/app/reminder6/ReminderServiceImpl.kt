package app.reminder6

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import app.meta.ChangeListener
import app.meta.SettingsBase
import app.util.time.DateTimeUtils
import pendingintent.PendingIntentFlags

/**
 * Schedules reminders as alarms delivered to receiverClass: a selected reminder is scheduled at its
 * time, a removed one is cancelled, and an index change is sent to the receiver at once.
 */
class ReminderServiceImpl(
    private val context: Context,
    private val receiverClass: Class<*>
) : ChangeListener {

    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /**
     * The request code is the reminder's id, so each reminder has one alarm slot: scheduling again
     * replaces it, and cancel matches it, because extras don't count when PendingIntents are
     * compared.
     */
    private fun createPendingIntent(item: SettingsBase): PendingIntent {
        val intent = Intent(context, receiverClass)
        intent.action = ACTION_SHOW_REMINDER
        intent.putExtra(KEY_REMINDER_ID, item.version)
        return PendingIntent.getBroadcast(context, item.version, intent, PendingIntentFlags.flags())
    }

    override fun onItemSelected(item: SettingsBase) {
        val triggerAtMillis = DateTimeUtils.toEpochMillis(item.createdAt)
        val alarmIntent = createPendingIntent(item)
        // canScheduleExactAlarms exists only from API 31 (S); without the permission the alarm is
        // inexact.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, alarmIntent)
        } else {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, alarmIntent)
        }
    }

    override fun onItemRemoved(item: SettingsBase) {
        alarmManager.cancel(createPendingIntent(item))
    }

    override fun onIndexChanged(newIndex: Int) {
        val intent = Intent(context, receiverClass)
        intent.action = ACTION_UPDATE_REMINDER
        intent.putExtra(KEY_REMINDER_ID, newIndex)
        // Sent straight away rather than through AlarmManager.
        context.sendBroadcast(intent)
    }

    companion object {
        private const val ACTION_SHOW_REMINDER = "com.gartavio.womancalendar.action.SHOW_REMINDER"
        private const val ACTION_UPDATE_REMINDER = "com.gartavio.womancalendar.action.UPDATE_REMINDER"
        private const val KEY_REMINDER_ID = "reminder_id"
    }
}
