/*
 * Checks that the multitime settings screen, started with the intent
 * MultitimeReminderSettingsActivity.get builds for type 11, fills the notification text with the
 * weight reminder's default string and lists at least one time.
 */
package com.gartavio.womancalendar.reminder.multitime.ui

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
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

@RunWith(RobolectricTestRunner::class)
class MultitimeReminderSettingsActivityTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun theWeightReminderShowsItsDefaultTextAndTimes() {
        val app = RuntimeEnvironment.getApplication()
        // The reminder list opens the weight reminder (type 11) through get().
        val activity = Robolectric.buildActivity(
            MultitimeReminderSettingsActivity::class.java,
            MultitimeReminderSettingsActivity.get(app, 11)
        ).setup().get()

        val expected = app.getString(R.string.multitime_settings_reminder_weight_notification_default_text)
        val text = waitFor {
            // Yields the text only once it equals the default, so a field that is still empty or
            // shows other text gives null.
            activity.findViewById<EditText>(R.id.etNotificationText).text?.toString()?.takeIf { it == expected }
        }
        assertNotNull(text)
        // adapter!! throws if the list has no adapter, and the count check then needs at least one
        // time row.
        val times = activity.findViewById<RecyclerView>(R.id.rvTimes).adapter!!
        assertEquals(true, times.itemCount > 0)
    }
}
