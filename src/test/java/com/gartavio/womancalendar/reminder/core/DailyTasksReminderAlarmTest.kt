/*
 * Sends UPDATE_REMINDER for reminder 28 straight into ReminderIntentService and checks the alarm
 * it sets. Setup goes through the app's dependency graph. The profile gets a current timestamp and
 * an experiment flag is turned on. A daily reminder at 21:30, last shown yesterday, is then handed
 * to the article repository before the service is built.
 */
package com.gartavio.womancalendar.reminder.core

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import app.di2.AppComponent
import app.prefs.DailyReminder
import com.gartavio.womancalendar.WomanCalendarApp
import host.waitFor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId

// Saving the daily tasks reminder (or its alarm going off) sends UPDATE_REMINDER with id 28; the
// service's job then moves the reminder to its next time and sets the alarm for it.
@RunWith(RobolectricTestRunner::class)
class DailyTasksReminderAlarmTest {

    @Test
    fun updatingTheDailyTasksReminderSetsItsNextAlarm() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val component = app.dependencies as AppComponent
        val profiles = component.getProfileRepository()
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }
        component.getKeyValueStorage().putBoolean2("experiment.is_daily_tasks_pre_pregnancy_available_2026q3", true)
        // Stored by the settings screen at 21:30, last shown yesterday.
        val reminder = DailyReminder().apply {
            setHour(21); setMinute(30); createdAt = LocalDate.now().minusDays(1).atTime(21, 30)
        }
        // runBlocking on Dispatchers.IO waits for the repository call to finish, so the service is
        // built only after it returns.
        runBlocking(Dispatchers.IO) { component.getArticleRepository().removeReminder(reminder) }

        val service = Robolectric.buildService(ReminderIntentService::class.java).create().get()
        // getDeclaredMethod finds onHandleWork because ReminderIntentService itself declares it.
        // isAccessible lifts the visibility check, so the test can run the job body directly
        // without a job queue.
        ReminderIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
            .apply { isAccessible = true }
            .invoke(service, Intent("com.gartavio.womancalendar.action.UPDATE_REMINDER").putExtra("reminder_id", 28))

        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        val alarm = waitFor { alarms.nextScheduledAlarm }
        assertNotNull(alarm)
        val today = LocalDate.now().atTime(21, 30)
        // At 20:00, today's 21:30 is still ahead and is the expected time. At 22:00 it has passed,
        // so the expected time is 21:30 tomorrow.
        val next = if (today.isAfter(LocalDateTime.now())) today else today.plusDays(1)
        // The expected LocalDateTime is turned into epoch milliseconds in the device's default
        // zone, the unit the alarm's trigger time is in.
        assertEquals(next.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), alarm!!.triggerAtTime)
        // The alarm's PendingIntent must carry id 28 back, so that firing it reaches the same job
        // again.
        assertEquals(28, shadowOf(alarm.operation).savedIntent.getIntExtra("reminder_id", -1))
    }
}
