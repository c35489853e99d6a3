/*
 * Shows DradarioMethodDialog over RootActivity against the test backend and checks its two
 * buttons. Next reports the selected method to the selection listener. Back calls the goal
 * listener's onCompleted and dismisses the dialog. show first gives the current profile a
 * timestamp and then shows the dialog in the activity's fragment manager.
 */
package com.gartavio.womancalendar.onboarding.step.goal

import android.view.View
import app.di2.AppComponent
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.onboarding.step.goal.dradario.ui.DradarioMethodDialog
import com.gartavio.womancalendar.onboarding.step.goal.ui.ReminderCallback
import com.gartavio.womancalendar.root.ui.RootActivity
import host.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class DradarioMethodDialogTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun nextHandsTheChosenMethodToTheListener() {
        val chosen = mutableListOf<String>()
        // The listener gets each chosen method as a string, and chosen keeps them in order.
        val dialog = show(DradarioMethodDialog().apply { setSelectionListener { chosen += it } })

        // With no method saved yet the picker stands on pills.
        waitFor { dialog.view?.findViewById<View>(R.id.btnNext) }!!.performClick()
        // The wait ends on the first reported method, and exactly that one pick is expected.
        assertEquals(listOf("pills"), waitFor { chosen.takeIf { it.isNotEmpty() } })
    }

    @Test
    fun backTellsTheGoalStepAndCloses() {
        val told = mutableListOf<String>()
        val dialog = show(DradarioMethodDialog().apply {
            setGoalListener(object : ReminderCallback {
                override fun onCompleted() { told += "completed" }
                override fun onReminderClosed() { told += "closed" }
            })
        })

        waitFor { dialog.view?.findViewById<View>(R.id.btnBack) }!!.performClick()
        // Back reports onCompleted, never onReminderClosed.
        assertEquals(listOf("completed"), told)
        // The block gives true only after the dialog is no longer added, so the wait lasts until
        // the dismissal has gone through.
        assertNotNull(waitFor { true.takeIf { !dialog.isAdded } })
    }

    private fun show(dialog: DradarioMethodDialog): DradarioMethodDialog {
        val app = RuntimeEnvironment.getApplication()
        val profiles = ((app as WomanCalendarApp).dependencies as AppComponent).getProfileRepository()
        // Onboarding has stored the profile before the goal step.
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        // The dialog is shown under the tag "method". The test keeps its own reference rather than
        // looking the dialog up by tag.
        dialog.show(activity.supportFragmentManager, "method")
        return dialog
    }
}
