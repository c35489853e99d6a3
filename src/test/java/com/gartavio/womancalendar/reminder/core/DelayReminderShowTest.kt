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
import app.metaparams.ReminderParam
import app.reminder6.ReminderDbRepository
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

// The late-period reminder's alarm goes off on a delayed day: the service refreshes the
// predictions and posts the reminder's text under id 5.
@RunWith(RobolectricTestRunner::class)
class DelayReminderShowTest {

    @Test
    fun aLatePeriodShowsTheDelayReminder() {
        val app = RuntimeEnvironment.getApplication()
        val database = DatabaseModule()
        database.provideProfileRepository(database.provideStorage(app)).setCurrent(UserProfile(StoryId.newId()))
        val db = database.provideDatabase(app)
        // Day 32 of a 28-day cycle with no new period: the period is late.
        val start = LocalDate.now().minusDays(31)
        runBlocking(Dispatchers.IO) {
            database.provideSymptomRepository(db).insert(Cycle(1, start, start.plusDays(4), IntegerList()))
            ReminderDbRepository(db.getReminderDao(), ReminderMapper())
                .removeReminder(ReminderParam().apply { isActive = true; text = "Period is late" })
        }
        db.close()

        val service = Robolectric.buildService(ReminderIntentService::class.java).create().get()
        ReminderIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
            .apply { isAccessible = true }
            .invoke(service, Intent("com.gartavio.womancalendar.action.SHOW_REMINDER").putExtra("reminder_id", 5))
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = waitFor { shadowOf(manager).getNotification(5) }!!
        assertEquals("delay_channel", shown.channelId)
        assertEquals("Period is late", shown.extras.getString(Notification.EXTRA_TEXT))
    }
}
