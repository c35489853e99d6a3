package com.gartavio.womancalendar.paywall.sale.ui

import android.content.Intent
import com.gartavio.womancalendar.root.ui.RootActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UniversalCaldaLinActivityTest {

    @Test
    fun theSalePaywallClosesWithoutAPurchaseAndGoesOnToTheGivenScreen() {
        val app = RuntimeEnvironment.getApplication()
        // The cancelled-trial notification opens the sale paywall with the main screen to return to.
        val next = Intent(app, RootActivity::class.java)
        val activity = Robolectric.buildActivity(
            UniversalCaldaLinActivity::class.java,
            UniversalCaldaLinActivity.createIntent(app, next, "Canceled Trial"),
        ).setup().get()

        assertEquals(RootActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        assertTrue(activity.isFinishing)
    }
}
