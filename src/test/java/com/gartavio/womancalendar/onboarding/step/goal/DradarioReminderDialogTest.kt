/*
 * Shows DradarioReminderDialog for the ring method over RootActivity against the test backend. It
 * checks that the sheet puts a RingReminderView into its reminder container, then presses the
 * right action to close the sheet. The step listener records which callback the sheet calls.
 */
package com.gartavio.womancalendar.onboarding.step.goal

import android.widget.FrameLayout
import androidx.core.os.bundleOf
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.extras.ReminderActionsView
import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.ring.ui.RingReminderView
import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.ui.DradarioReminderDialog
import com.gartavio.womancalendar.onboarding.step.goal.ui.ReminderCallback
import com.gartavio.womancalendar.root.ui.RootActivity
import host.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DradarioReminderDialogTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun theSheetShowsTheChosenMethodsFormAndCloses() {
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        val told = mutableListOf<String>()
        val dialog = DradarioReminderDialog().apply {
            // The method comes in as the param_dradario_method argument. "ring" is expected to
            // bring up the RingReminderView checked below.
            arguments = bundleOf("param_dradario_method" to "ring")
            setStepListener(object : ReminderCallback {
                override fun onCompleted() { told += "completed" }
                override fun onReminderClosed() { told += "closed" }
            })
        }
        dialog.show(activity.supportFragmentManager, "reminder")

        // The block yields null until the reminder container holds at least one child.
        val container = waitFor { dialog.view?.findViewById<FrameLayout>(R.id.reminderContainer)?.takeIf { it.childCount > 0 } }
        assertTrue(container!!.getChildAt(0) is RingReminderView)

        // The right action is "next" when no navigation argument is given; it tells the step and
        // closes the sheet.
        val actions = waitFor {
            // The actions view is looked up in the dialog window's container, not in the
            // fragment's view, so dialog.dialog is the one searched.
            dialog.dialog?.findViewById<FrameLayout>(R.id.container)?.let { c ->
                (0 until c.childCount).map(c::getChildAt).filterIsInstance<ReminderActionsView>().firstOrNull()
            }
        }
        assertNotNull(actions)
        // Child 1 of the actions view is the right action.
        actions!!.getChildAt(1).performClick()
        assertNotNull(waitFor { true.takeIf { !dialog.isAdded } })
        // Unlike back on the method dialog, this action reports onReminderClosed and not
        // onCompleted.
        assertEquals(listOf("closed"), told)
    }
}
