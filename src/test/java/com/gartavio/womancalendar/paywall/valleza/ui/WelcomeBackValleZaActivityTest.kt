/*
 * Checks the continue button of WelcomeBackValleZaActivity. One click must start
 * ReviewPayWallActivity with the paywall type "Welcome Back" and finish the current screen.
 */
package com.gartavio.womancalendar.paywall.valleza.ui

import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.paywall.review.ui.ReviewPayWallActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WelcomeBackValleZaActivityTest {

    @Test
    fun continueOpensTheReviewPayWallAndLeaves() {
        val activity = Robolectric.buildActivity(WelcomeBackValleZaActivity::class.java).setup().get()

        activity.findViewById<android.view.View>(R.id.btnContinue).performClick()

        // nextStartedActivity pops the oldest intent this activity's shadow recorded. If the click
        // started nothing it returns null, and the next line fails with a NullPointerException.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ReviewPayWallActivity::class.java.name, next.component?.className)
        assertEquals("Welcome Back", next.getStringExtra("param_paywall_type"))
        assertTrue(activity.isFinishing)
    }
}
