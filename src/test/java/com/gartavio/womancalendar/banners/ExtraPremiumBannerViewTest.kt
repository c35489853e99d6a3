/*
 * Puts the extra premium banner in a Moxy activity for a user whose profile has been written back,
 * then presses buy. It checks three results: a chooser intent is started from the activity, the
 * close action is called once with false, and the EXTRA_PREMIUM_BANNER_SHOWN flag becomes true.
 */
package com.gartavio.womancalendar.banners

import android.content.Intent
import android.view.View
import app.di2.AppComponent
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.banners.items.extraPremium.ui.ExtraPremiumBannerView
import extrapremiumusecase.MarkExtraPremiumBannerShownUseCase
import moxy.MvpAppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExtraPremiumBannerViewTest {

    @Test
    fun theBuyButtonOpensAnEmailToSupportAndClosesTheBanner() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val component = app.dependencies as AppComponent
        // A user past onboarding: her profile is stored.
        component.getProfileRepository().let { it.current = it.current }
        val activity = Robolectric.buildActivity(MvpAppCompatActivity::class.java).setup().get()
        val banner = ExtraPremiumBannerView(activity)
        val closes = mutableListOf<Boolean>()
        // Every value passed to the close action is kept, so the list also shows how many times
        // the action ran.
        banner.setCloseAction { closes += it }
        activity.setContentView(banner)
        banner.attachToParent(activity.mvpDelegate)

        banner.findViewById<View>(R.id.tvBuy).performClick()

        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity?.action)
        // Exactly one call with false is expected; a second call, or a call with true, fails this
        // check.
        assertEquals(listOf(false), closes)
        val storage = component.getKeyValueStorage()
        assertTrue(storage.getBoolean(MarkExtraPremiumBannerShownUseCase.EXTRA_PREMIUM_BANNER_SHOWN, false))
    }
}
