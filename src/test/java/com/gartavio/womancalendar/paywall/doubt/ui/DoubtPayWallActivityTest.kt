package com.gartavio.womancalendar.paywall.doubt.ui

import android.widget.TextView
import app.di2.AppComponent
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import host.waitFrames
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class DoubtPayWallActivityTest {

    private val server = BackendServer.startForApp()

    @After
    fun stopBackend() {
        server.stop()
        ShadowChoreographer.setPaused(false)
    }

    @Test
    fun anUnpaidUserIsOfferedTheYearProductInDollarsAndAPurchaseEndsUnpaid() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val profiles = (app.dependencies as AppComponent).getProfileRepository()
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }

        // Frames run only as the test moves the clock on.
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(DoubtPayWallActivity::class.java, DoubtPayWallActivity.createIntent(app, null, "Onboarding")).setup()
        val activity = controller.get()

        // The app's injector handed the activity its presenter.
        assertTrue(activity.presenter.attachedViews.contains(activity))
        // No purchase in Play: the paywall offers the store's year product, its price a year and the crossed-out price in dollars.
        val period = activity.findViewById<TextView>(R.id.tvPeriod)!!
        val price = activity.findViewById<TextView>(R.id.tvPrice)!!
        val buy = activity.findViewById<TextView>(R.id.btnContinue)!!
        assertTrue(waitFrames { "$" in period.text && "$" in price.text })
        assertTrue(waitFrames { buy.text == app.getString(R.string.your_price_paywall_popup_continue) })
        // No payment can be made here: the presenter checks the purchases again, the offer comes back and the user stays unpaid.
        buy.performClick()
        assertTrue(waitFrames { buy.text == app.getString(R.string.your_price_paywall_popup_continue) && "$" in price.text })
        assertFalse(activity.isFinishing)
        assertFalse(profiles.current.hasUsableSubscription)
        controller.pause().stop().destroy()
    }
}
