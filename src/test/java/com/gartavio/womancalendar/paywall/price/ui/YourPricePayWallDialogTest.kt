/*
 * Shows YourPricePayWallDialog over a bare FragmentActivity backed by a local back end and checks
 * its offer in two locales. Under the default locale it shows a dollar price, and pressing the
 * action gives the app's default error toast while the dialog stays added. Under ru-rRU it shows a
 * rouble price, and pressing the action starts EmailDialogActivity for a result. Both tests end
 * with the profile still lacking a usable subscription and tear down the activity, and the server
 * is stopped after each test.
 */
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.threeten.bp.LocalDateTime
import syvavio.payments.prirotec.email.EmailDialogActivity

@RunWith(RobolectricTestRunner::class)
class YourPricePayWallDialogTest {

    /**
     * Built with each test instance and stopped in the teardown below.
     */
    private val server = BackendServer.startForApp()

    @After
    fun stopBackend() = server.stop()

    @Test
    fun anUnpaidUserIsOfferedThePlayProductsAndAPurchaseEndsUnpaidWithTheAppsMessage() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val profiles = (app.dependencies as AppComponent).getProfileRepository()
        // Going through the setter records the profile as dated now.
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }

        val controller = Robolectric.buildActivity(FragmentActivity::class.java).create()
        // The theme is set before the dialog is shown, so the dialog's views resolve the app's
        // theme attributes.
        val activity = controller.get().apply { setTheme(R.style.AppTheme) }
        controller.start().resume()
        val dialog = YourPricePayWallDialog.newInstance("TryTrial")
        // show only commits a fragment transaction, so the dialog's view is not there yet, and the
        // checks below wait for it.
        dialog.show(activity.supportFragmentManager, "your price")

        // No purchase in Play: the dialog offers the store's product with its price.
        val price = waitFor { dialog.view?.findViewById<TextView>(R.id.tvPricePerYear)?.text?.takeIf { "$" in it } }
        assertNotNull(price)
        // No payment can be made here: the app tells so, the dialog stays and the user stays unpaid.
        dialog.requireView().findViewById<TextView>(R.id.btnAction).performClick()
        // takeIf waits for this exact message, not for just any toast.
        assertNotNull(waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == app.getString(R.string.paywall_error_default) } })
        // Still added means the failed purchase left the dialog open.
        assertTrue(dialog.isAdded)
        assertFalse(profiles.current.hasUsableSubscription)
        controller.pause().stop().destroy()
    }

    @Test
    @Config(qualifiers = "ru-rRU")
    fun inRussiaTheDialogOffersItsProductAndAPurchaseAsksForTheReceiptEmail() {
        // Its result gives the profile repository the final check reads.
        val profiles = newSignedInUser()

        val controller = Robolectric.buildActivity(FragmentActivity::class.java).create()
        val activity = controller.get().apply { setTheme(R.style.AppTheme) }
        controller.start().resume()
        // Shown over a resumed activity: the alternative store's payment launchers register on the dialog.
        val dialog = YourPricePayWallDialog.newInstance("TryTrial")
        dialog.show(activity.supportFragmentManager, "your price")

        // The rouble sign shows that the alternative store's priced product reached the dialog.
        val price = waitFor { dialog.view?.findViewById<TextView>(R.id.tvPricePerYear)?.text?.takeIf { "₽" in it } }
        assertNotNull(price)
        dialog.requireView().findViewById<TextView>(R.id.btnAction).performClick()
        // The e-mail screen is started for a result from the host activity, so its shadow records
        // it; the value is null until then.
        val email = waitFor { shadowOf(activity).nextStartedActivityForResult }
        assertEquals(EmailDialogActivity::class.java.name, email?.intent?.component?.className)
        assertFalse(profiles.current.hasUsableSubscription)
        controller.pause().stop().destroy()
    }
}
