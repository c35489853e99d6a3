/*
 * Keeps Android alarms in step with reminder changes reported through ChangeListener: selecting a
 * reminder sets an alarm at its time, removing it cancels that alarm, and an index change is
 * broadcast to the receiver. Alarms and broadcasts are both explicit intents to the receiver class
 * given at construction, carrying the reminder id as an extra.
 */
package reminder3;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.meta.ChangeListener;
import app.meta.SettingsBase;

import pendingintent.PendingIntentFlags;

import app.util.time.DateTimeUtils;

public class AlarmReminderScheduler implements ChangeListener {
    private static final String ACTION_SHOW_REMINDER = "com.gartavio.womancalendar.action.SHOW_REMINDER";
    private static final String ACTION_UPDATE_REMINDER = "com.gartavio.womancalendar.action.UPDATE_REMINDER";
    private static final String KEY_REMINDER_ID = "reminder_id";

    private final Context context;
    private final Class<?> receiverClass;
    private final AlarmManager alarmManager;

    public AlarmReminderScheduler(Context context, Class<?> receiverClass) {
        this.context = context;
        this.receiverClass = receiverClass;
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    /**
     * AlarmManager matches alarms by intent action, component and request code, not by extras;
     * using getVersion as the request code lets onItemRemoved rebuild an equal PendingIntent to
     * cancel, and means a second reminder with the same value replaces the first one's alarm.
     */
    private PendingIntent createPendingIntent(SettingsBase reminder) {
        Intent intent = new Intent(context, receiverClass);
        intent.setAction(ACTION_SHOW_REMINDER);
        intent.putExtra(KEY_REMINDER_ID, reminder.getVersion());
        int flags = PendingIntentFlags.flags();
        return PendingIntent.getBroadcast(context, reminder.getVersion(), intent, flags);
    }

    @Override
    public void onIndexChanged(int reminderId) {
        Intent intent = new Intent(context, receiverClass);
        intent.setAction(ACTION_UPDATE_REMINDER);
        intent.putExtra(KEY_REMINDER_ID, reminderId);
        context.sendBroadcast(intent);
    }

    @Override
    public void onItemRemoved(SettingsBase reminder) {
        alarmManager.cancel(createPendingIntent(reminder));
    }

    @Override
    public void onItemSelected(SettingsBase reminder) {
        // The alarm time is getCreatedAt converted to epoch milliseconds; RTC_WAKEUP reads it as
        // wall-clock time and wakes the device when it fires.
        long triggerAtMillis = DateTimeUtils.INSTANCE.toEpochMillis(reminder.getCreatedAt());

        PendingIntent alarmIntent = createPendingIntent(reminder);
        // From Android 12 exact alarms need a permission and setting one without it throws, so the
        // permission is checked first; earlier releases allow exact alarms directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, alarmIntent);
            } else {
                // Exact alarms are not permitted, so fall back to an inexact one
                alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, alarmIntent);
            }
        } else {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, alarmIntent);
        }
    }

}
