/*
 * Opens the fullscreen banner screen with one PromoBanner. It checks that the action button starts
 * an ACTION_VIEW intent whose data is the banner's actionUri, and that the screen then finishes.
 */
package com.gartavio.womancalendar.banners.fullscreen.ui

import android.content.Intent
import android.view.View
import app.analytics.placement.PaywallCategory
import app.promo.model.PromoBanner
import com.gartavio.womancalendar.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FullscreenBannerActivityTest {

    @Test
    fun thePromoBannerOpensItsLinkAndCloses() {
        val app = RuntimeEnvironment.getApplication()
        // Of this banner's fields, only actionUri is read back below, where it is compared with
        // the data of the started intent.
        val banner = PromoBanner("spring", PaywallCategory.A, 1, "https://promo.example/spring.png", "https://promo.example/spring", hashMapOf("id" to "spring"), null, false)
        // The banner slot opens it with the promo banner that the scheme chose.
        val activity = Robolectric.buildActivity(FullscreenBannerActivity::class.java, FullscreenBannerActivity.createIntent(app, banner)).setup().get()

        activity.findViewById<View>(R.id.actionButton).performClick()
        // The intent is taken from the activity's own shadow, so only a start made from this
        // activity counts.
        val link = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link?.action)
        assertEquals(banner.actionUri, link?.dataString)
        assertTrue(activity.isFinishing)
    }
}
