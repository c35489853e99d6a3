/*
 * Checks that the delay reminder settings screen shows an unsaved reminder as on with its default
 * notification text, and that switching it off stores entry 5 as inactive. It also checks that the
 * off track uses the colour the theme resolves.
 */
package com.gartavio.womancalendar.reminder.delay.ui

import android.util.TypedValue
import android.view.View
import android.widget.CompoundButton
import app.di2.AppComponent
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import com.google.android.material.materialswitch.MaterialSwitch
import host.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DelayReminderSettingsActivityTest {

    /**
     * JUnit builds a new instance for each test method, so every test gets a fresh backend, which
     * stopBackend stops afterwards.
     */
    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun switchingTheDelayReminderOffStoresIt() {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as WomanCalendarApp).dependencies as AppComponent
        val activity = Robolectric.buildActivity(DelayReminderSettingsActivity::class.java).setup().get()

        // A never-saved delay reminder starts on, with its default notification text.
        val toggle = waitFor {
            activity.findViewById<View>(R.id.settingsItem).findViewById<CompoundButton>(R.id.scSwitch)
                .takeIf { it.visibility == View.VISIBLE && it.isChecked }
        }
        assertNotNull(toggle)
        // The field's whole text is compared with the string resource, so any added or trimmed
        // text fails.
        assertTrue(activity.findViewById<android.widget.EditText>(R.id.edtNotificationText).text.toString() ==
            app.getString(R.string.settings_delay_reminder_notification_text))
        // Marking the switch as pressed first makes the click look like a touch to any listener
        // that checks isPressed.
        toggle!!.isPressed = true
        toggle.performClick()

        val stored = waitFor {
            // A failed read becomes null through runCatching, and takeIf keeps only an entry that
            // is no longer active, so a still-active entry also yields null.
            runCatching { component.getArticleRepository().get(5).blockingGet() }.getOrNull()?.takeIf { !it.isActive }
        }
        assertNotNull(stored)
        // Off, the switch's track takes the theme's colour, not the magenta of an attribute the theme lacks.
        val track = TypedValue().also { assertTrue(toggle.context.theme.resolveAttribute(R.attr.colorSurfaceContainerHighest, it, true)) }
        // After the click the switch is unchecked, so drawableState has no checked state and
        // getColorForState returns the off-track tint; the 0 is used only when no state in the
        // list matches.
        assertEquals(track.data, (toggle as MaterialSwitch).trackTintList!!.getColorForState(toggle.drawableState, 0))
    }
}
