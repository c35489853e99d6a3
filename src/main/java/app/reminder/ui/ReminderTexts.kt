package app.reminder.ui

import android.content.Context
import com.gartavio.womancalendar.R

object ReminderTexts {

    // Type 10 maps to category 4; the weight (11) and basal temperature (16) reminders map to category 1
    fun getReminderCategory(reminderType: Int) = when (reminderType) {
        10 -> 4
        11,
        16 -> 1
        else -> -1
    }

    fun getNotificationText(context: Context, reminderType: Int): String {
        // Every type other than 11 and 16, including unknown ones, falls back to the landador text.
        val notificationTextId = when (reminderType) {
            11 -> R.string.multitime_settings_reminder_weight_notification_default_text
            16 -> R.string.basal_temperature_time_to_measure
            else -> R.string.multitime_settings_reminder_landador_notification_default_text
        }
        return context.getString(notificationTextId)
    }

    fun getReminderTitle(context: Context, reminderType: Int): String {
        // Same fallback as the notification text: unmatched types get the landador title.
        val titleId = when (reminderType) {
            11 -> R.string.weight_monitor_title
            16 -> R.string.basal_temperature
            else -> R.string.landador_monitor_title
        }
        return context.getString(titleId)
    }
}
