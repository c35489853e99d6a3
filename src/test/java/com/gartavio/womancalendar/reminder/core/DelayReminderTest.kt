/*
 * Drives the late-period reminder, id 5, through ReminderIntentService in two ways. An
 * UPDATE_REMINDER must set an alarm two days after the predicted next period. A SHOW_REMINDER on
 * an overdue day must post notification 5 on delay_channel with the stored text. The handle helper
 * prepares what the service reads, a fresh current profile, one stored cycle and the reminder,
 * through the app's own database module. It then invokes the service's job body by reflection.
 */
package com.gartavio.womancalendar.reminder.core

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import app.common.StoryId
import app.cycle3.Cycle
import app.cycle3.IntegerList
import app.di2.DatabaseModule
import app.dradario.UserProfile
import app.metaparams.ReminderParam
import app.reminder6.ReminderDbRepository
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
import org.threeten.bp.ZoneId
import reminder3.ReminderMapper

// The late-period reminder (type 5) through the service: updated as a cycle change or its own
// alarm does, and shown when its alarm goes off on a delayed day.
@RunWith(RobolectricTestRunner::class)
class DelayReminderTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Each call builds its own DatabaseModule and a profile with a new StoryId before writing the
     * cycle and the reminder.
     */
    private fun handle(action: String, cycleStart: LocalDate, reminder: ReminderParam) {
        val database = DatabaseModule()
        database.provideProfileRepository(database.provideStorage(app)).setCurrent(UserProfile(StoryId.newId()))
        val db = database.provideDatabase(app)
        runBlocking(Dispatchers.IO) {
            // The stored cycle has id 1, runs from cycleStart to four days after it, and has an
            // empty list.
            database.provideSymptomRepository(db).insert(Cycle(1, cycleStart, cycleStart.plusDays(4), IntegerList()))
            // isActive is set inside apply, so the reminder passed on is active whatever the
            // caller built.
            ReminderDbRepository(db.getReminderDao(), ReminderMapper()).removeReminder(reminder.apply { isActive = true })
        }
        // runBlocking returns only after both writes finish, so closing the handle here cannot cut
        // them off.
        db.close()

        val service = Robolectric.buildService(ReminderIntentService::class.java).create().get()
        ReminderIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
            .apply { isAccessible = true }
            .invoke(service, Intent(action).putExtra("reminder_id", 5))
    }

    @Test
    fun theLatePeriodReminderIsSetTwoDaysAfterTheNextPeriod() {
        val start = LocalDate.now().minusDays(9)
        handle("com.gartavio.womancalendar.action.UPDATE_REMINDER", start, ReminderParam().apply { hour = 9; minute = 15 })

        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        val alarm = waitFor { alarms.nextScheduledAlarm }
        assertNotNull(alarm)
        // A 28-day cycle: the next period starts on day 29, the reminder two days later.
        val expected = start.plusDays(28 + 2).atTime(9, 15)
        assertEquals(expected.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), alarm!!.triggerAtTime)
        assertEquals(5, shadowOf(alarm.operation).savedIntent.getIntExtra("reminder_id", -1))
    }

    @Test
    fun aLatePeriodShowsTheDelayReminder() {
        // Day 32 of a 28-day cycle with no new period: the period is late.
        handle("com.gartavio.womancalendar.action.SHOW_REMINDER", LocalDate.now().minusDays(31), ReminderParam().apply { text = "Period is late" })

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The notification id matches reminder id 5, and the !! turns a missing notification into
        // a test failure.
        val shown = waitFor { shadowOf(manager).getNotification(5) }!!
        assertEquals("delay_channel", shown.channelId)
        assertEquals("Period is late", shown.extras.getString(Notification.EXTRA_TEXT))
    }
}
