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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.threeten.bp.LocalDateTime
import paywall.jackpot.JackpotPayWallViewModel
import com.airbnb.lottie.model.LottieCompositionCache
import androidx.compose.ui.semantics.SemanticsActions
import com.gartavio.womancalendar.R
import host.composeRoot
import host.tap
import host.texts
import host.waitForFrames
import host.waitFrames
import org.junit.Assert.assertNotNull
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class JackpotPayWallActivityTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() {
        backend.stop()
        ShadowChoreographer.setPaused(false)
    }

    private val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
    private val profiles = (app.dependencies as AppComponent).getProfileRepository()

    // Started as onboarding starts it for the trial offer, by a user with a profile.
    private fun open(): ActivityController<JackpotPayWallActivity> {
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }
        // The rays spin forever: frames run only as the test moves the clock on.
        ShadowChoreographer.setPaused(true)
        return Robolectric.buildActivity(JackpotPayWallActivity::class.java, JackpotPayWallActivity.createIntent(app, null, "Trial")).setup()
    }

    @Test
    fun anUnpaidUserIsOfferedThePlayProductsAndAPurchaseEndsUnpaidWithTheAppsMessage() {
        val controller = open()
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
    fun whenTheWheelStopsTheProductListOffersItsPurchase() {
        val controller = open()
        val screen = { composeRoot(controller.get().window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode }
        val buy = app.getString(R.string.jackpot_paywall_seize_now)

        // While the wheel turns the screen shows its description; the list with its buy button comes when it stops.
        assertTrue(waitFrames { app.getString(R.string.jackpot_paywall_rules_title) in texts(screen()) })
        assertNull(tap(screen(), buy))
        ShadowLooper.idleMainLooper(8_500, TimeUnit.MILLISECONDS)
        assertTrue(waitFrames { tap(screen(), buy) != null })
        tap(screen(), buy)!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(waitFrames { ShadowToast.getTextOfLatestToast() == app.getString(R.string.paywall_error_default) })
        assertFalse(profiles.current.hasUsableSubscription)
        controller.pause().stop().destroy()
    }

    @Test
    fun theRulesOpenOverTheTurningWheelAndClosingThemGoesOnToTheProductList() {
        val controller = open()
        val activity = controller.get()
        val viewModel = ViewModelProvider(activity, activity.viewModelFactory)[JackpotPayWallViewModel::class.java]
        val screen = { composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode }
        val gotIt = app.getString(R.string.jackpot_paywall_got_it)

        // The products are in and the wheel turns: the rules button opens the rules over it.
        waitForFrames { viewModel.container.stateFlow.value.selectedProductItem }
        tap(screen(), app.getString(R.string.jackpot_paywall_rules_title))!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(waitFrames { tap(screen(), gotIt) != null })
        // Closing them goes on with the chain: when the wheel stops, the list offers its purchase.
        tap(screen(), gotIt)!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(waitFrames { tap(screen(), gotIt) == null })
        ShadowLooper.idleMainLooper(8_500, TimeUnit.MILLISECONDS)
        assertTrue(waitFrames { tap(screen(), app.getString(R.string.jackpot_paywall_seize_now)) != null })
        controller.pause().stop().destroy()
    }

    @Test
    fun theWheelOfFortuneLoadsFromTheAppsAssets() {
        val controller = open()

        // The screen's wheel asks Lottie for its asset; a loaded composition is cached under that asset's name.
        val wheel = waitForFrames {
            LottieCompositionCache.getInstance().get("asset_lottie/paywall_wheel_of_fortune_animation_retry.json")
        }
        assertNotNull(wheel)
        controller.pause().stop().destroy()
    }
}
