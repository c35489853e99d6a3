package com.gartavio.womancalendar.paywall.jackpot.ui

import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import backend.BackendServer
import com.gartavio.womancalendar.WomanCalendarApp
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.threeten.bp.LocalDateTime
import paywall.jackpot.JackpotPayWallViewModel
import com.airbnb.lottie.model.LottieCompositionCache
import androidx.compose.ui.semantics.SemanticsActions
import com.gartavio.womancalendar.R
import host.composeRoot
import host.tap
import host.waitForFrames
import host.waitFrames
import org.junit.Assert.assertNotNull

@RunWith(RobolectricTestRunner::class)
class JackpotPayWallActivityTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() {
        backend.stop()
        ShadowChoreographer.setPaused(false)
    }

    @Test
    fun anUnpaidUserIsOfferedThePlayProductsAndAPurchaseEndsUnpaidWithTheAppsMessage() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val profiles = (app.dependencies as AppComponent).getProfileRepository()
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }

        // The rays spin forever: frames run only as the test moves the clock on.
        ShadowChoreographer.setPaused(true)
        // Started as onboarding starts it for the trial offer.
        val intent = JackpotPayWallActivity.createIntent(app, null, "Trial")
        val controller = Robolectric.buildActivity(JackpotPayWallActivity::class.java, intent).setup()
        val activity = controller.get()
        val viewModel = ViewModelProvider(activity, activity.viewModelFactory)[JackpotPayWallViewModel::class.java]

        // No purchase in Play: the screen is not in restore mode and offers the store's products with their prices.
        val offered = waitForFrames { viewModel.container.stateFlow.value.selectedProductItem }!!
        assertTrue("$" in offered.storeProduct.priceDetails.formattedPrice)
        assertNull(viewModel.container.stateFlow.value.storePurchase)
        // Leaving asks whether to give the offer up; keeping it buys the offered product. No payment can be made
        // here: the app tells so and the user stays unpaid.
        activity.onBackPressedDispatcher.onBackPressed()
        val alert = { ShadowDialog.getLatestDialog()?.window?.decorView?.let(::composeRoot)?.semanticsOwner?.unmergedRootSemanticsNode }
        assertTrue(waitFrames { alert()?.let { tap(it, "Alert no") } != null })
        tap(alert()!!, "Alert no")!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(waitFrames { ShadowToast.getTextOfLatestToast() == app.getString(R.string.paywall_error_default) })
        assertFalse(activity.isFinishing)
        assertFalse(profiles.current.hasUsableSubscription)
        controller.pause().stop().destroy()
    }

    @Test
    fun theWheelOfFortuneLoadsFromTheAppsAssets() {
        val profiles = ((RuntimeEnvironment.getApplication() as WomanCalendarApp).dependencies as AppComponent).getProfileRepository()
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }
        ShadowChoreographer.setPaused(true)
        val application = RuntimeEnvironment.getApplication()
        val intent = JackpotPayWallActivity.createIntent(application, null, "Trial")
        val controller = Robolectric.buildActivity(JackpotPayWallActivity::class.java, intent).setup()

        // The screen's wheel asks Lottie for its asset; a loaded composition is cached under that asset's name.
        val wheel = waitForFrames {
            LottieCompositionCache.getInstance().get("asset_lottie/paywall_wheel_of_fortune_animation_retry.json")
        }
        assertNotNull(wheel)
        controller.pause().stop().destroy()
    }
}
