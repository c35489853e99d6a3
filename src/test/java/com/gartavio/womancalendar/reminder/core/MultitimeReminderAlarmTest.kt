/*
 * Saves an active weight reminder, id 11, and runs ReminderIntentService's SHOW_REMINDER job on a
 * separate thread. It then checks that an alarm is set in the future whose PendingIntent brings
 * back the same action and id. The database handle is closed before the service is built, and the
 * job body is reached by reflection as in the other reminder tests.
 */
package com.gartavio.womancalendar.reminder.core

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import app.di2.DatabaseModule
import app.reminder.MultiTimeReminder11
import app.reminder6.ReminderDbRepository
import host.waitFor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDateTime
import reminder3.ReminderMapper

// A shown weight reminder (type 11) re-arms itself: the service's stop computes the next slot and
// asks AlarmManager for an alarm that brings SHOW_REMINDER with id 11 back.
@RunWith(RobolectricTestRunner::class)
class MultitimeReminderAlarmTest {

    @Test
    fun aShownWeightReminderArmsItsNextAlarm() {
        val app = RuntimeEnvironment.getApplication()
        val db = DatabaseModule().provideDatabase(app)
        runBlocking(Dispatchers.IO) {
            ReminderDbRepository(db.getReminderDao(), ReminderMapper())
                .saveReminder(MultiTimeReminder11().apply { isActive = true })
        }
        // runBlocking has already waited for the save, so the handle is closed only after the
        // reminder is written.
        db.close()
        val service = Robolectric.buildService(ReminderIntentService::class.java).create().get()
        val handle = ReminderIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
            .apply { isAccessible = true }
        // The job queue runs onHandleWork off the main thread.
        val worker = Thread {
            handle.invoke(service, Intent("com.gartavio.womancalendar.action.SHOW_REMINDER").putExtra("reminder_id", 11))
        }
        worker.start()
        // join waits at most ten seconds and returns even if the job is still running, so the
        // alarm is still read through waitFor.
        worker.join(10_000)
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        val alarm = waitFor { alarms.scheduledAlarms.firstOrNull() }!!
        // Only that the trigger lies after now is checked, not an exact slot.
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis())
        // savedIntent is the Intent the PendingIntent was created with, and it is what the alarm
        // delivers when it fires.
        val fired = shadowOf(alarm.operation).savedIntent
        assertEquals("com.gartavio.womancalendar.action.SHOW_REMINDER", fired.action)
        assertEquals(11, fired.getIntExtra("reminder_id", -1))
    }
}
