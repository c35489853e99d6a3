/*
 * Checks that the contraception reminder screen, opened with no extras, shows an unsaved reminder
 * as off, and that switching it on stores entry 2 as active in the repository reached through
 * AppComponent.
 */
package com.gartavio.womancalendar.reminder.dradario.ui

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import app.di2.AppComponent
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import host.waitFor
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DradarioReminderSettingsActivityTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun switchingTheContraceptionReminderOnStoresIt() {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as WomanCalendarApp).dependencies as AppComponent
        // The reminder list opens the screen with a plain intent; a new pill reminder is stored off.
        val activity = Robolectric.buildActivity(DradarioReminderSettingsActivity::class.java).setup().get()

        val toggle = waitFor {
            // The switch is taken only once the method field has text, so the checked state
            // asserted below is read after the screen has filled in its reminder.
            activity.findViewById<View>(R.id.spReminderActivation).findViewById<CompoundButton>(R.id.scSwitch)
                .takeIf { activity.findViewById<TextView>(R.id.acDradarioMethod).text.isNotEmpty() }
        }
        assertNotNull(toggle)
        assertTrue(!toggle!!.isChecked)
        // Marking the switch as pressed first makes the click look like a touch to any listener
        // that checks isPressed.
        toggle.isPressed = true
        toggle.performClick()

        val stored = waitFor {
            // runCatching turns a failed read into null, and takeIf drops an entry that is still
            // inactive, so only the switched-on entry is returned.
            runCatching { component.getArticleRepository().get(2).blockingGet() }.getOrNull()?.takeIf { it.isActive }
        }
        assertNotNull(stored)
    }
}
