package com.gartavio.womancalendar.paywall.jackpot.ui

import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import backend.BackendServer
import backend.signedInTokenService
import com.gartavio.womancalendar.WomanCalendarApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.LocalDateTime
import paywall.jackpot.JackpotPayWallViewModel
import java.util.concurrent.TimeUnit

// A user in Russia buys through the alternative store, whose products the back end serves.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru-rRU")
class JackpotPayWallAlternativeStoreTest {

    private val server = BackendServer.startForApp()

    @After
    fun stopBackend() {
        server.stop()
        ShadowChoreographer.setPaused(false)
    }

    @Test
    fun anUnpaidUserInRussiaIsOfferedTheYearAndMonthProductsOfHerPriceGroup() {
        val application = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val profiles = (application.dependencies as AppComponent).getProfileRepository()
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }
        // The credential that the launcher's anonymous sign-in would have stored.
        signedInTokenService()

        // The rays spin forever: frames run only as the test moves the clock on.
        ShadowChoreographer.setPaused(true)
        val intent = JackpotPayWallActivity.createIntent(application, null, "Trial")
        val controller = Robolectric.buildActivity(JackpotPayWallActivity::class.java, intent).setup()
        val activity = controller.get()
        val viewModel = ViewModelProvider(activity, activity.viewModelFactory)[JackpotPayWallViewModel::class.java]

        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end && viewModel.container.stateFlow.value.genericProducts == null) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        val state = viewModel.container.stateFlow.value
        // The default price group's yearly and monthly products, the yearly one chosen; nothing is bought yet.
        assertEquals("clover.premium.sub.1y.notrial.3_1", state.genericProducts?.primaryProduct?.storeProduct?.productId)
        assertEquals("clover.premium.sub.1m.3", state.genericProducts?.secondaryProduct?.storeProduct?.productId)
        assertEquals(state.genericProducts?.primaryProduct, state.selectedProductItem)
        assertNull(state.storePurchase)
        assertFalse(activity.isFinishing)
        controller.pause().stop().destroy()
    }
}
