/*
 * Saves an active period reminder, id 0, with the text "Period in two days". It runs the service's
 * SHOW_REMINDER job for id 0 by reflection and expects notification 0 to show that text. Writes go
 * through the app's DatabaseModule, and the handle is closed once runBlocking has returned.
 */
package com.gartavio.womancalendar.reminder.core

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import app.di2.DatabaseModule
import app.metaparams.ReminderSchedule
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
import reminder3.ReminderMapper

// The period reminder's alarm shows the text the user gave it on the period reminder screen.
@RunWith(RobolectricTestRunner::class)
class PeriodReminderTextTest {

    @Test
    fun thePeriodReminderShowsItsStoredText() {
        val app = RuntimeEnvironment.getApplication()
        val db = DatabaseModule().provideDatabase(app)
        runBlocking(Dispatchers.IO) {
            ReminderDbRepository(db.getReminderDao(), ReminderMapper())
                .saveReminder(ReminderSchedule().apply { isActive = true; text = "Period in two days" })
        }
        db.close()

        val service = Robolectric.buildService(ReminderIntentService::class.java).create().get()
        // getDeclaredMethod reaches onHandleWork because ReminderIntentService declares it, and
        // isAccessible lets the test call it without the job queue.
        ReminderIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
            .apply { isAccessible = true }
            .invoke(service, Intent("com.gartavio.womancalendar.action.SHOW_REMINDER").putExtra("reminder_id", 0))
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The notification id is the reminder id, and the !! turns a missing notification into a
        // test failure.
        val shown = waitFor { shadowOf(manager).getNotification(0) }!!
        assertEquals("Period in two days", shown.extras.getString(Notification.EXTRA_TEXT))
    }
}
