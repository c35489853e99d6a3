package com.gartavio.womancalendar.paywall.trial.ui

import android.view.View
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
import org.robolectric.shadows.ShadowToast
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class TrialPayWallActivityTest {

    private val server = BackendServer.startForApp()

    @After
    fun stopBackend() {
        server.stop()
        ShadowChoreographer.setPaused(false)
    }

    @Test
    fun anUnpaidUserIsOfferedTheTrialWithItsPriceAndAPurchaseEndsUnpaidWithTheAppsMessage() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val profiles = (app.dependencies as AppComponent).getProfileRepository()
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }

        // Frames run only as the test moves the clock on.
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(TrialPayWallActivity::class.java, TrialPayWallActivity.createIntent(app, null, "Onboarding", "Trial")).setup()
        val activity = controller.get()

        // The app's injector handed the activity its presenter.
        assertTrue(activity.presenter.attachedViews.contains(activity))
        // No purchase in Play: the paywall offers the store's month product, its price in dollars, and the trial's start.
        val description = activity.findViewById<TextView>(R.id.tvDescription)!!
        assertTrue(waitFrames { "$" in description.text })
        val action = activity.findViewById<TextView>(R.id.btnAction)!!
        assertTrue(action.text == app.getString(R.string.paywall_sub_free_period_start))
        assertTrue(activity.findViewById<View>(R.id.btnBuy)!!.visibility == View.VISIBLE)
        // No payment can be made here: the app tells so, the offer comes back and the user stays unpaid.
        action.performClick()
        assertTrue(waitFrames { ShadowToast.getTextOfLatestToast() == app.getString(R.string.paywall_error_default) })
        assertTrue(waitFrames { "$" in description.text && activity.findViewById<View>(R.id.trialContainer)!!.visibility == View.VISIBLE })
        assertFalse(activity.isFinishing)
        assertFalse(profiles.current.hasUsableSubscription)
        controller.pause().stop().destroy()
    }

    @Test
    fun theYearOfferShowsTheYearPriceInDollarsBesideTheFullPrice() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val profiles = (app.dependencies as AppComponent).getProfileRepository()
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }

        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(TrialPayWallActivity::class.java, TrialPayWallActivity.createIntent(app, null, "Onboarding", "Try Yt CTA")).setup()
        val activity = controller.get()

        // The year product (with its trial) in dollars, and its undiscounted price shown beside it.
        val description = activity.findViewById<TextView>(R.id.tvDescription)!!
        assertTrue(waitFrames { "$" in description.text })
        assertTrue(activity.findViewById<View>(R.id.discountView)!!.visibility == View.VISIBLE)
        assertFalse(activity.isFinishing)
        assertFalse(profiles.current.hasUsableSubscription)
        controller.pause().stop().destroy()
    }
}
