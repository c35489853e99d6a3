/*
 * Checks, under Robolectric, that the daily tasks reminder settings screen shows an unsaved
 * reminder as switched on with a time, and that switching it off writes an inactive entry under
 * key 28. The repository is reached through the application's dependency graph cast to
 * AppComponent, which is the same repository the screen writes to.
 */
package com.gartavio.womancalendar.reminder.dailyTasks.ui

import android.view.View
import android.widget.CompoundButton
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
class DailyTasksReminderSettingsActivityTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own backend, and
     * stopBackend stops it after the test.
     */
    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun switchingTheDailyTasksReminderOffStoresIt() {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as WomanCalendarApp).dependencies as AppComponent
        val activity = Robolectric.buildActivity(DailyTasksReminderSettingsActivity::class.java).setup().get()

        // A never-saved daily tasks reminder starts on, with its time shown.
        val toggle = waitFor {
            activity.findViewById<View>(R.id.settingsItem).findViewById<CompoundButton>(R.id.scSwitch)
                .takeIf { it.visibility == View.VISIBLE && it.isChecked }
        }
        assertNotNull(toggle)
        assertTrue(activity.findViewById<android.widget.TextView>(R.id.timeText).text.isNotEmpty())
        // Marking the switch as pressed first makes the click look like a touch to any listener
        // that checks isPressed.
        toggle!!.isPressed = true
        toggle.performClick()

        val stored = waitFor {
            // runCatching turns a failed read into null, and takeIf drops an entry that is still
            // active, so the block yields a value only once the inactive entry is stored.
            runCatching { component.getArticleRepository().get(28).blockingGet() }.getOrNull()?.takeIf { !it.isActive }
        }
        assertNotNull(stored)
    }
}
