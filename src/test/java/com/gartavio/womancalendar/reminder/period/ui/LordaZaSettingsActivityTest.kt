/*
 * Checks that the period reminder settings screen, with nothing stored, shows the default
 * notification text and a non-empty time.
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

@RunWith(RobolectricTestRunner::class)
class LordaZaSettingsActivityTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun theNewPeriodReminderShowsItsTimeAndDefaultText() {
        val activity = Robolectric.buildActivity(LordaZaSettingsActivity::class.java).setup().get()

        // With nothing stored the presenter shows a new period reminder.
        val expected = activity.getString(R.string.settings_period_reminder_notification_default_text)
        // The safe calls pass a null text on as null, and takeIf keeps only the exact default
        // string.
        val text = waitFor { activity.findViewById<TextView>(R.id.notificationText).text?.toString()?.takeIf { it == expected } }
        assertNotNull(text)
        // Only checks that some time is shown, not which one.
        assertEquals(true, activity.findViewById<TextView>(R.id.time).text.isNotEmpty())
    }
}
