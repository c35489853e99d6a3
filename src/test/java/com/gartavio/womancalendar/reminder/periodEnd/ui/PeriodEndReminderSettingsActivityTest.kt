package com.gartavio.womancalendar.reminder.periodEnd.ui

import android.view.View
import android.widget.CompoundButton
import app.di2.AppComponent
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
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
class PeriodEndReminderSettingsActivityTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun switchingTheReminderOffStoresItInactive() {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as WomanCalendarApp).dependencies as AppComponent
        val activity = Robolectric.buildActivity(PeriodEndReminderSettingsActivity::class.java).setup().get()

        // With nothing stored the screen shows a new period-end reminder, which starts on; the user
        // switches it off.
        val toggle = waitFor {
            activity.findViewById<View>(R.id.settingsItem).findViewById<CompoundButton>(R.id.scSwitch)
                .takeIf { it.visibility == View.VISIBLE }
        }
        assertNotNull(toggle)
        assertTrue(toggle!!.isChecked)
        toggle.isPressed = true
        toggle.performClick()

        // Room answers an empty query with an error, so a missing row reads as not yet stored.
        val stored = waitFor {
            runCatching { component.getArticleRepository().get(9).blockingGet() }.getOrNull()?.takeIf { !it.isActive }
        }
        assertNotNull(stored)
        assertEquals(9, stored!!.version)
    }
}
