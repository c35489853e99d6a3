package com.gartavio.womancalendar.paywall.ui

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.core.view.allViews
import app.di2.AppComponent
import backend.BackendServer
import backend.newSignedInUser
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import host.waitForFrames
import host.waitFrames
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import org.threeten.bp.LocalDateTime
import syvavio.payments.prirotec.email.EmailDialogActivity

@RunWith(RobolectricTestRunner::class)
class PayWallActivityTest {

    private val server = BackendServer.startForApp()

    @After
    fun stopBackend() {
        server.stop()
        ShadowChoreographer.setPaused(false)
    }

    @Test
    fun anUnpaidUserIsOfferedThePlayProductsAndAPurchaseEndsUnpaidWithTheAppsMessage() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val profiles = (app.dependencies as AppComponent).getProfileRepository()
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }

        // The slides advance on their own: frames run only as the test moves the clock on.
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(PayWallActivity::class.java, PayWallActivity.createIntent(app, 0, "Settings")).setup()
        val activity = controller.get()

        // The app's injector handed the activity its presenter.
        assertTrue(activity.presenter.attachedViews.contains(activity))
        // No purchase in Play: the paywall offers the store's products with their prices.
        val year = waitForFrames { activity.findViewById<View>(R.id.yearProduct) }!!
        assertTrue(year.allViews.any { it is TextView && "$" in it.text })
        // No payment can be made here: the app tells so and the user stays unpaid.
        activity.findViewById<View>(R.id.btnBuy)!!.performClick()
        assertTrue(waitFrames { ShadowToast.getTextOfLatestToast() == app.getString(R.string.paywall_error_default) })
        assertFalse(activity.isFinishing)
        assertFalse(profiles.current.hasUsableSubscription)
        controller.pause().stop().destroy()
    }

    @Test
    @Config(qualifiers = "ru-rRU")
    fun anUnpaidUserInRussiaIsOfferedTheYearProductsWithTheirPrices() {
        val profiles = newSignedInUser()

        ShadowChoreographer.setPaused(true)
        val intent = PayWallActivity.createIntent(RuntimeEnvironment.getApplication(), 0, "Settings")
        val controller = Robolectric.buildActivity(PayWallActivity::class.java, intent).setup()
        val activity = controller.get()

        // No purchase in the store: the paywall goes on to the offer of the back end's products.
        val year = waitForFrames { activity.findViewById<View>(R.id.yearProduct) }!!
        assertTrue(year.allViews.any { it is TextView && "₽" in it.text })
        // The offer is on the screen, under the slides.
        assertTrue(waitFrames { year.getGlobalVisibleRect(Rect()) })
        assertTrue(activity.findViewById<View>(R.id.yearProductTrial) != null)
        // A purchase asks for the receipt e-mail first; leaving that screen is the user's cancel, which
        // brings the offer back with no error.
        activity.findViewById<View>(R.id.btnBuy)!!.performClick()
        val email = waitForFrames { shadowOf(activity).nextStartedActivityForResult }!!
        assertEquals(EmailDialogActivity::class.java.name, email.intent.component?.className)
        shadowOf(activity).receiveResult(email.intent, Activity.RESULT_CANCELED, null)
        assertTrue(waitFrames { activity.findViewById<View>(R.id.yearProduct)?.isShown == true })
        assertNull(ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        assertFalse(profiles.current.hasUsableSubscription)
        controller.pause().stop().destroy()
    }
}
