/*
 * Builds IntroUserChoicesActivity with no profile or backend set up, clicks Continue, and checks
 * that OnBoardingEntryActivity starts and the screen finishes.
 */
package com.gartavio.womancalendar.intro.userChoices.ui

import android.view.View
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.app.entry.ui.OnBoardingEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IntroUserChoicesActivityTest {

    @Test
    fun continueOpensOnboarding() {
        val activity = Robolectric.buildActivity(IntroUserChoicesActivity::class.java).setup().get()

        activity.findViewById<View>(R.id.btnContinue).performClick()
        // The start is read right after the click with no polling, so it must happen
        // synchronously.
        assertEquals(OnBoardingEntryActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }
}
