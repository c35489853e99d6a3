package com.gartavio.womancalendar.paywall.jackpot.ui

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import backend.BackendServer
import com.gartavio.womancalendar.WomanCalendarApp
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.LocalDateTime
import paywall.jackpot.JackpotPayWallViewModel
import com.airbnb.lottie.model.LottieCompositionCache
import host.waitForFrames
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
    fun anUnpaidUserIsNotRestoredAndLeavesUnpaid() {
        val profiles = ((RuntimeEnvironment.getApplication() as WomanCalendarApp).dependencies as AppComponent).getProfileRepository()
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }

        // The rays spin forever: frames run only as the test moves the clock on.
        ShadowChoreographer.setPaused(true)
        // Started as onboarding starts it for the trial offer.
        val application = RuntimeEnvironment.getApplication()
        val intent = JackpotPayWallActivity.createIntent(application, null, "Trial")
        val controller = Robolectric.buildActivity(JackpotPayWallActivity::class.java, intent).setup()
        val activity = controller.get()
        val viewModel = ViewModelProvider(activity, activity.viewModelFactory)[JackpotPayWallViewModel::class.java]

        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end && !activity.isFinishing) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        val state = viewModel.container.stateFlow.value
        // The store holds no purchase for this user: the screen is not in restore mode.
        assertNull(state.storePurchase)
        assertFalse(state.isRestoreMode)
        // The Play stand-in offers no products to an unpaid user: the screen closes without a purchase.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        // The closed screen is destroyed, so its endless animation stops with it.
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
