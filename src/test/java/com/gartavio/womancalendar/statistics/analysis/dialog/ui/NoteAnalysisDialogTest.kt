/*
 * Tests the compare dialog on the note analysis screen when no symptoms are chosen, with a back
 * end started per test. Each test asks the activity to show the dialog, then polls the fragment
 * manager for it under its class's simple name. One checks that the compare button is disabled.
 * The other dismisses the dialog and checks that back then finishes the activity.
 */
package com.gartavio.womancalendar.statistics.analysis.dialog.ui

import android.view.View
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.statistics.analysis.screen.ui.NoteAnalysisActivity
import host.waitFor
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NoteAnalysisDialogTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun withNothingChosenTheDialogCannotCompare() {
        val activity = Robolectric.buildActivity(NoteAnalysisActivity::class.java).setup().get()
        // The analysis card's compare action asks the screen for the dialog, nothing chosen yet.
        activity.showCompareWithSource(null, null, app.analytics7.AnalyticsSource.ANALYTICS)

        // Its presenter, attached through the app's injector, turns the compare button off.
        val button = waitFor(20_000) {
            // Each poll advances the looper by 50 ms and finds the dialog again, returning the
            // button only once it is disabled.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            (activity.supportFragmentManager.findFragmentByTag(NoteAnalysisDialog::class.java.simpleName) as NoteAnalysisDialog?)
                ?.view?.findViewById<View>(R.id.compareButton)?.takeIf { !it.isEnabled }
        }
        assertNotNull(button)
    }

    @Test
    fun onceTheDialogIsClosedBackLeavesTheScreen() {
        val activity = Robolectric.buildActivity(NoteAnalysisActivity::class.java).setup().get()
        activity.showCompareWithSource(null, null, app.analytics7.AnalyticsSource.ANALYTICS)
        // Waits until the dialog has a view, so the dismissal below acts on a dialog that was
        // actually shown.
        val dialog = waitFor(20_000) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            (activity.supportFragmentManager.findFragmentByTag(NoteAnalysisDialog::class.java.simpleName) as NoteAnalysisDialog?)
                ?.takeIf { it.view != null }
        }
        // dismissNow removes the dialog synchronously, so the back press goes to the activity and
        // not to the dialog.
        dialog!!.dismissNow()

        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
