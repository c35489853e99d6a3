/*
 * Checks that editing the period reminder's notification text ends with an update broadcast for
 * reminder 0. The test waits for the screen to show the default text, replaces it, then searches
 * the broadcasts the application sent.
 */
package com.gartavio.womancalendar.reminder.period.ui

import android.widget.TextView
import backend.BackendServer
import com.gartavio.womancalendar.R
import host.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PeriodReminderTextSaveTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun editingThePeriodTextUpdatesThePeriodReminder() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(LordaZaSettingsActivity::class.java).setup().get()
        val default = activity.getString(R.string.settings_period_reminder_notification_default_text)
        val text = waitFor { activity.findViewById<TextView>(R.id.notificationText).takeIf { it.text.toString() == default } }
        assertNotNull(text)

        // Setting the text fires the field's text watchers, the same ones that typing fires.
        text!!.text = "Period soon"

        // The text is saved after 300 ms; then the period reminder (type 0) is sent for an update.
        val update = waitFor {
            // lastOrNull picks the most recent broadcast with that action, or gives null while
            // none has been sent.
            shadowOf(app).broadcastIntents.lastOrNull { it.action == "com.gartavio.womancalendar.action.UPDATE_REMINDER" }
        }
        assertNotNull(update)
        // -1 is the fallback for a missing extra, so an intent without reminder_id fails instead
        // of reading as 0.
        assertEquals(0, update!!.getIntExtra("reminder_id", -1))
    }
}
