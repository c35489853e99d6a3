package com.gartavio.womancalendar.paywall.price.ui

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.di2.AppComponent
import backend.BackendServer
import backend.newSignedInUser
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import host.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDateTime
import syvavio.payments.prirotec.email.EmailDialogActivity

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

    @Test
    @Config(qualifiers = "ru-rRU")
    fun inRussiaTheDialogOffersItsProductAndAPurchaseAsksForTheReceiptEmail() {
        val profiles = newSignedInUser()

        val controller = Robolectric.buildActivity(FragmentActivity::class.java).create()
        val activity = controller.get().apply { setTheme(R.style.AppTheme) }
        controller.start().resume()
        // Shown over a resumed activity: the alternative store's payment launchers register on the dialog.
        val dialog = YourPricePayWallDialog.newInstance("TryTrial")
        dialog.show(activity.supportFragmentManager, "your price")

        val price = waitFor { dialog.view?.findViewById<TextView>(R.id.tvPricePerYear)?.text?.takeIf { "₽" in it } }
        assertNotNull(price)
        dialog.requireView().findViewById<TextView>(R.id.btnAction).performClick()
        val email = waitFor { shadowOf(activity).nextStartedActivityForResult }
        assertEquals(EmailDialogActivity::class.java.name, email?.intent?.component?.className)
        assertFalse(profiles.current.hasUsableSubscription)
        controller.pause().stop().destroy()
    }
}
