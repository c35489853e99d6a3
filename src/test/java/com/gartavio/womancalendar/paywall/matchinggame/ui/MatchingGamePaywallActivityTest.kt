package com.gartavio.womancalendar.paywall.matchinggame.ui

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import app.matching.MatchingGamePaywallViewModel
import backend.BackendServer
import com.gartavio.womancalendar.WomanCalendarApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class MatchingGamePaywallActivityTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() {
        backend.stop()
        ShadowChoreographer.setPaused(false)
    }

    @Test
    fun anUnpaidUserGetsNoPurchaseAndLeavesUnpaid() {
        val profiles = ((RuntimeEnvironment.getApplication() as WomanCalendarApp).dependencies as AppComponent).getProfileRepository()
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }

        // The rays spin forever: frames run only as the test moves the clock on.
        ShadowChoreographer.setPaused(true)
        val intent = MatchingGamePaywallActivity.createIntent(RuntimeEnvironment.getApplication(), "Trial")
        val controller = Robolectric.buildActivity(MatchingGamePaywallActivity::class.java, intent).setup()
        val activity = controller.get()
        val viewModel = ViewModelProvider(activity, activity.viewModelFactory)[MatchingGamePaywallViewModel::class.java]

        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end && !activity.isFinishing) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        val state = viewModel.container.stateFlow.value
        // Six cards, each picture twice.
        assertEquals(6, state.cards.size)
        assertTrue(state.cards.groupBy { it.pairId }.values.all { it.size == 2 })
        // The store holds no purchase for this user, and the Play stand-in offers no products:
        // the screen closes without a purchase.
        assertNull(state.inAppPurchase)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        controller.pause().stop().destroy()
    }
}
