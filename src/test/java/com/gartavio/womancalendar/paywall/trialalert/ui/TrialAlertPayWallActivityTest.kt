package com.gartavio.womancalendar.paywall.trialalert.ui

import androidx.compose.ui.semantics.SemanticsActions
import backend.BackendServer
import backend.newSignedInUser
import com.gartavio.womancalendar.R
import host.composeRoot
import host.find
import host.texts
import host.waitFrames
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TrialAlertPayWallActivityTest {

    private val server = BackendServer.startForApp()

    @After
    fun stopBackend() {
        server.stop()
        ShadowChoreographer.setPaused(false)
    }

    @Test
    fun theTrialOfferShowsThePlayProductsPriceAndAPurchaseEndsUnpaidWithTheAppsMessage() {
        val profiles = newSignedInUser()
        // The button's spinner turns until a product comes: frames run only as the test moves the clock on.
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(
            TrialAlertPayWallActivity::class.java,
            TrialAlertPayWallActivity.newIntent(app, null)
        ).setup()
        val activity = controller.get()
        val root = { composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode }

        // No purchase in Play: the offer shows the trial product's price.
        assertTrue(waitFrames { texts(root()).any { "$" in it } })
        // No payment can be made here: the app tells so, the screen stays and the user stays unpaid.
        val buy = app.getString(R.string.trial_alert_button, 7)
        find(root()) { SemanticsActions.OnClick in it.config && buy in texts(it) }!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(waitFrames { ShadowToast.getTextOfLatestToast() == app.getString(R.string.paywall_error_default) })
        assertFalse(activity.isFinishing)
        assertFalse(profiles.current.hasUsableSubscription)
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
