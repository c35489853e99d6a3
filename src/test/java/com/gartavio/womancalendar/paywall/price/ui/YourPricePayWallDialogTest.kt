package com.gartavio.womancalendar.paywall.price.ui

import androidx.fragment.app.FragmentActivity
import app.di2.AppComponent
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import host.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class YourPricePayWallDialogTest {

    private val server = BackendServer.startForApp()

    @After
    fun stopBackend() = server.stop()

    @Test
    fun anUnpaidUserWithNoProductsOfferedGetsTheDialogClosedAsCancelled() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val profiles = (app.dependencies as AppComponent).getProfileRepository()
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }

        val controller = Robolectric.buildActivity(FragmentActivity::class.java).create()
        val activity = controller.get().apply { setTheme(R.style.AppTheme) }
        controller.start().resume()
        var result: YourPricePayWallDialog.PayWallResult? = null
        activity.supportFragmentManager.setFragmentResultListener(
            YourPricePayWallDialog::class.java.simpleName, activity
        ) { _, bundle ->
            result = bundle.getSerializable("your_price_paywall_dialog_result_key") as YourPricePayWallDialog.PayWallResult
        }

        val dialog = YourPricePayWallDialog.newInstance("TryTrial")
        dialog.show(activity.supportFragmentManager, "your price")

        // The store holds no purchase and the Play stand-in offers none of the three products: the
        // paywall reports the error and closes as cancelled, leaving premium locked.
        assertEquals(YourPricePayWallDialog.PayWallResult.CANCELLED, waitFor { result })
        waitFor { dialog.isAdded.takeIf { !it } }
        assertFalse(dialog.isAdded)
        assertFalse(profiles.current.hasUsableSubscription)
        controller.pause().stop().destroy()
    }
}
