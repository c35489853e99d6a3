package com.gartavio.womancalendar.ad.banner.ui

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.di2.AppComponent
import com.gartavio.womancalendar.WomanCalendarApp
import host.waitFor
import moxy.MvpDelegate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdBannerViewTest {

    @Test
    fun theCalendarAdBannerWithNoAdToShowHidesAndLeavesItsSlot() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        // The launcher initializes the ads service on start.
        (app.dependencies as AppComponent).getNotificationService().initializeAds()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val slot = FrameLayout(activity).also { activity.setContentView(it) }

        // A slot makes the calendar banner under its own delegate, as slot A does.
        var closed = false
        val banner = AdBannerView(activity)
        banner.attach(MvpDelegate(activity), activity, activity.supportFragmentManager)
        banner.setAdCloseListener { closed = true }
        banner.setAdType("Calendar")
        slot.addView(banner)

        // The ads stand-in has no ad to fill, so the banner hides and leaves the slot.
        assertEquals(true, waitFor { closed.takeIf { it } })
        assertEquals(View.GONE, banner.visibility)
        assertNull(banner.parent)
        assertTrue(slot.childCount == 0)
    }
}
