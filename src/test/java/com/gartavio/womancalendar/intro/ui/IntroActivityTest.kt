/*
 * Builds IntroActivity with the Choreographer paused, so its self-advancing slides move only while
 * frames are run. It waits for the title to show the intro_step_track_cycle string, clicks Next,
 * and expects OnBoardingEntryActivity to start and the intro to finish. The controller is kept in
 * a field so the @After step can tear the activity down and un-pause the Choreographer even after
 * a failed assertion.
 */
package com.gartavio.womancalendar.intro.ui

import android.view.View
import android.widget.TextView
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.app.entry.ui.OnBoardingEntryActivity
import host.waitFrames
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
class IntroActivityTest {

    /**
     * Null until the test builds the activity.
     */
    private var controller: ActivityController<IntroActivity>? = null

    @After
    fun destroy() {
        // The safe calls skip teardown when no activity was built.
        controller?.pause()?.stop()?.destroy()
        // Frames run normally again once this test is done.
        ShadowChoreographer.setPaused(false)
    }

    @Test
    fun nextOnTheLastSlideOpensOnboarding() {
        // The slides advance on their own without end: frames run only as the clock moves on.
        ShadowChoreographer.setPaused(true)
        controller = Robolectric.buildActivity(IntroActivity::class.java).setup()
        val activity = controller!!.get()
        val title = activity.findViewById<TextView>(R.id.tvStepTitle)
        val next = activity.findViewById<View>(R.id.btnNext)
        // waitFrames yields a Boolean, which must be true by the time the title matches.
        assertTrue(waitFrames { title.text.toString() == activity.getString(R.string.intro_step_track_cycle) })

        next.performClick()
        // Read straight after the click with no wait, so the start must happen within the click
        // itself.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(OnBoardingEntryActivity::class.java.name, started.component?.className)
        assertTrue(activity.isFinishing)
    }
}
