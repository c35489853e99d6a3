/*
 * Checks that the free-themes promo is offered only once. The first start stays open until
 * confirmed, and the confirm button starts RootActivity and finishes the promo. A second start of
 * the promo in the same test starts RootActivity at once and finishes, so the shown-once state
 * outlives the first activity.
 */
package com.gartavio.womancalendar.themes.ui

import android.view.View
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.root.ui.RootActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FreeThemesPromoActivityTest {

    @Test
    fun confirmingThePromoOpensSettingsAndItIsNotOfferedAgain() {
        val promo = Robolectric.buildActivity(FreeThemesPromoActivity::class.java).setup().get()
        assertFalse(promo.isFinishing)

        promo.findViewById<View>(R.id.confirmButton).performClick()
        // nextStartedActivity is the intent this activity started; its component must name
        // RootActivity.
        assertEquals(RootActivity::class.java.name, shadowOf(promo).nextStartedActivity.component?.className)
        assertTrue(promo.isFinishing)

        // Shown once: a second start goes straight on to settings.
        val again = Robolectric.buildActivity(FreeThemesPromoActivity::class.java).setup().get()
        assertEquals(RootActivity::class.java.name, shadowOf(again).nextStartedActivity.component?.className)
        assertTrue(again.isFinishing)
    }
}
