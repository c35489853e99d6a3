package com.gartavio.womancalendar.paywall.trialalert.ui

import android.app.Activity
import backend.BackendServer
import backend.newSignedInUser
import com.gartavio.womancalendar.R
import host.composeRoot
import host.texts
import host.waitFrames
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TrialAlertPayWallActivityTest {

    private val server = BackendServer.startForApp()

    @After
    fun stopBackend() {
        server.stop()
        ShadowChoreographer.setPaused(false)
    }

    @Test
    fun theTrialOfferShowsThenClosesUnpurchasedWithoutAStoreProduct() {
        // The button's spinner turns until a product comes: frames run only as the test moves the clock on.
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(
            TrialAlertPayWallActivity::class.java,
            TrialAlertPayWallActivity.newIntent(app, null)
        ).setup()
        val activity = controller.get()

        val title = app.getString(R.string.trial_alert_title, 7)
        var shown = emptyList<String>()
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end && !(title in shown && activity.isFinishing)) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            composeRoot(activity.window.decorView)?.let { shown = texts(it.semanticsOwner.unmergedRootSemanticsNode) }
            Thread.sleep(20)
        }
        assertTrue(title in shown)
        // The Play stand-in has no products: the error is shown and the screen closes unpurchased.
        assertTrue(activity.isFinishing)
        assertEquals(app.getString(R.string.paywall_error_default), ShadowToast.getTextOfLatestToast())
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        controller.pause().stop().destroy()
    }

    @Test
    @Config(qualifiers = "ru-rRU")
    fun inRussiaTheOfferShowsTheTrialProductsPrice() {
        val profiles = newSignedInUser()
        ShadowChoreographer.setPaused(true)
        // The alternative store's payment launchers register on the activity as it is created.
        val controller = Robolectric.buildActivity(
            TrialAlertPayWallActivity::class.java,
            TrialAlertPayWallActivity.newIntent(RuntimeEnvironment.getApplication(), null)
        ).setup()
        val activity = controller.get()

        var shown = emptyList<String>()
        waitFrames {
            shown = composeRoot(activity.window.decorView)?.let { texts(it.semanticsOwner.unmergedRootSemanticsNode) }.orEmpty()
            shown.any { "₽" in it }
        }
        assertTrue(shown.toString(), shown.any { "₽" in it })
        assertFalse(activity.isFinishing)
        assertFalse(profiles.current.hasUsableSubscription)
        controller.pause().stop().destroy()
    }
}
