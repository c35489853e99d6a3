package com.gartavio.womancalendar.reminder.core

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import app.common.StoryId
import app.cycle3.Cycle
import app.cycle3.IntegerList
import app.di2.DatabaseModule
import app.dradario.UserProfile
import com.gartavio.womancalendar.R
import dradario.PatchReminder
import host.waitFor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDate
import reminder3.ReminderMapper
import app.reminder6.ReminderDbRepository

// An alarm's broadcast reaches ReminderIntentService with SHOW_REMINDER and the reminder's id; the
// service builds that id's job over its reminder component and starts it.
@RunWith(RobolectricTestRunner::class)
class ReminderJobsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val database = DatabaseModule()
    private val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private fun showReminder(id: Int): Notification {
        val service = Robolectric.buildService(ReminderIntentService::class.java).create().get()
        // onHandleWork is what the job queue calls; the host runs no JobScheduler job.
        ReminderIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
            .apply { isAccessible = true }
            .invoke(service, Intent("com.gartavio.womancalendar.action.SHOW_REMINDER").putExtra("reminder_id", id))
        // Jobs that read storage post from a background thread.
        return waitFor { shadowOf(manager).getNotification(id) }!!
    }

    private fun Notification.opens() = shadowOf(contentIntent).savedIntent

    @Test
    fun monthlyReportReminderOpensTheLauncher() {
        val shown = showReminder(6)
        assertEquals("cycle_report_channel", shown.channelId)
        assertEquals(app.getString(R.string.cycle_report_reminder_title), shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(6, shown.opens().getIntExtra("reminder_id", -1))
    }

    @Test
    fun contraceptionReminderShowsTheStoredText() {
        val db = database.provideDatabase(app)
        runBlocking(Dispatchers.IO) {
            ReminderDbRepository(db.getReminderDao(), ReminderMapper())
                .saveReminder(PatchReminder().apply { dradarioMethod = "Patch"; isActive = true; text = "New patch today" })
        }
        db.close()
        val shown = showReminder(2)
        assertEquals("dradario_channel", shown.channelId)
        assertEquals("New patch today", shown.extras.getString(Notification.EXTRA_TEXT))
    }

    @Test
    fun cycleDayInsightFollowsTheStoredCycle() {
        database.provideProfileRepository(database.provideStorage(app)).setCurrent(UserProfile(StoryId.newId()))
        val db = database.provideDatabase(app)
        val start = LocalDate.now().minusDays(9)
        runBlocking(Dispatchers.IO) { database.provideSymptomRepository(db).insert(Cycle(1, start, start.plusDays(4), IntegerList())) }
        db.close()
        val shown = showReminder(18)
        assertEquals(app.getString(R.string.insight_reminder_cycle_day_10), shown.extras.getString(Notification.EXTRA_TITLE))
    }
}
