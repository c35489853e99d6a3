/*
 * Checks that ReminderServiceImpl schedules a wake-up alarm for a selected reminder at its
 * createdAt time in the system zone, aimed at the receiver class it was given. It also checks that
 * removing the reminder cancels that alarm. Robolectric's shadow AlarmManager records what was
 * scheduled and keeps the PendingIntent behind each alarm.
 */
package app.reminder6

import android.app.AlarmManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dradario.OcReminder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

@RunWith(RobolectricTestRunner::class)
class ReminderServiceImplTest {

    // Stands in for the app's reminder receiver, which the build lacks.
    class Receiver : BroadcastReceiver() {
        /**
         * Does nothing; only its class name is checked on the alarm's intent.
         */
        override fun onReceive(context: Context, intent: Intent) = Unit
    }

    @Test
    fun selectedReminderIsScheduledAtItsTimeAndRemovedOneCancelled() {
        val app = RuntimeEnvironment.getApplication()
        // The receiver class passed here becomes the component of every alarm intent.
        val service = ReminderServiceImpl(app, Receiver::class.java)
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        val first = LocalDateTime.of(2030, 1, 10, 9, 0)
        val second = first.plusDays(1)

        service.onItemSelected(OcReminder().apply { createdAt = first })
        service.onItemSelected(OcReminder().apply { createdAt = second })
        // One alarm slot per reminder type: the second schedule replaces the first.
        assertEquals(1, alarms.scheduledAlarms.size)
        val alarm = alarms.nextScheduledAlarm!!
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        // Expected trigger: the second date taken as local time in the system default zone and
        // turned into epoch milliseconds.
        assertEquals(second.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), alarm.triggerAtTime)
        val intent = shadowOf(alarm.operation).savedIntent
        assertEquals(Receiver::class.java.name, intent.component!!.className)
        // The extra carries 2, the same type number under which the repository stores an
        // OcReminder.
        assertEquals(2, intent.getIntExtra("reminder_id", -1))

        // A new OcReminder with no time set is enough to cancel, since the alarm is kept per
        // reminder type.
        service.onItemRemoved(OcReminder())
        assertNull(alarms.nextScheduledAlarm)
    }
}
