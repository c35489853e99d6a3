/*
 * Checks that the ovulation reminder screen shows a stored, active reminder as on with a days
 * value, and that switching it off rewrites entry 1 as inactive. The reminder is saved through the
 * app's repository before the activity is built, so the screen loads it instead of creating a new
 * one.
 */
package com.gartavio.womancalendar.reminder.ovulation.ui

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import app.di2.AppComponent
import app.metaparams.Reminder
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import host.waitFor
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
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
class LorveNiaSettingsActivityTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun switchingTheOvulationReminderOffStoresIt() {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as WomanCalendarApp).dependencies as AppComponent
        // Onboarding stores the ovulation reminder (type 1), switched on; Room refuses the main thread.
        Completable.fromAction { component.getArticleRepository().saveAll(listOf(Reminder().apply { isActive = true })) }
            .subscribeOn(Schedulers.io()).blockingAwait()
        val activity = Robolectric.buildActivity(LorveNiaSettingsActivity::class.java).setup().get()

        val toggle = waitFor {
            // The wait ends once the switch is visible; its checked state is asserted only after
            // that.
            activity.findViewById<View>(R.id.reminderSwitch).findViewById<CompoundButton>(R.id.scSwitch)
                .takeIf { it.visibility == View.VISIBLE }
        }
        assertNotNull(toggle)
        assertTrue(activity.findViewById<TextView>(R.id.daysDropdown).text.isNotEmpty())
        assertTrue(toggle!!.isChecked)
        // Marking the switch as pressed first makes the click look like a touch to any listener
        // that checks isPressed.
        toggle.isPressed = true
        toggle.performClick()

        // This read is not wrapped in runCatching, so a failed read throws out of the block;
        // takeIf yields the entry only once it is inactive.
        val stored = waitFor { component.getArticleRepository().get(1).blockingGet().takeIf { !it.isActive } }
        assertNotNull(stored)
        // The rewritten entry keeps version 1, the same number as the key that was read.
        assertEquals(1, stored!!.version)
    }
}
