/*
 * Runs the anniversary dialog and the pop-up paywall in a plain FragmentActivity, with a backend
 * server started for each test instance and stopped after it. The first test shows the dialog for
 * a one-year term, checks its congratulation text, presses Continue and records the pop-up's tag
 * when the pop-up's view is created. The second, under the ru-rRU locale, opens the pop-up
 * directly, waits for a rouble price and checks that buying starts the email screen. Both check
 * that the profile still has no usable subscription, then end the activity through pause, stop and
 * destroy.
 */
package com.gartavio.womancalendar.anniversary.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.di2.AppComponent
import app.period.Period
import app.period.TimeUnit2
import backend.BackendServer
import backend.newSignedInUser
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.paywall.popup.ui.PopUpPayWallDialog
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDateTime
import syvavio.payments.prirotec.email.EmailDialogActivity

@RunWith(RobolectricTestRunner::class)
class AnniversaryDialogTest {

    private val server = BackendServer.startForApp()

    @After
    fun stopBackend() = server.stop()

    /**
     * The theme is set between create and start because a plain FragmentActivity does not carry
     * the app's theme; start and resume then bring the activity to the resumed state the dialogs
     * are shown over.
     */
    private fun resumedActivity(): ActivityController<FragmentActivity> {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).create()
        controller.get().setTheme(R.style.AppTheme)
        return controller.start().resume()
    }

    @Test
    fun continuingFromAYearsAnniversaryOpensThePopUpPaywall() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val profiles = (app.dependencies as AppComponent).getProfileRepository()
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }

        val controller = resumedActivity()
        val activity = controller.get()
        val dialog = AnniversaryDialog().apply { arguments = bundleOf("anniversary_term" to Period(1, TimeUnit2.YEARS)) }
        dialog.show(activity.supportFragmentManager, "anniversary")

        // The dialog fills the text after its view exists, so an empty string is mapped to null
        // and waitFor keeps polling.
        val congrats = waitFor { dialog.view?.findViewById<TextView>(R.id.tvCongrats)?.text?.toString()?.ifEmpty { null } }
        // The expected text is built from the same resources: quantity 1 chooses the plural form
        // and also fills its placeholder, and that result then fills anniversary_congrats_term.
        val term = app.resources.getQuantityString(R.plurals.years_anniversary, 1, 1)
        assertEquals(app.getString(R.string.anniversary_congrats_term, term), congrats)

        // Continue, the dialog's only way out, hands on to the pop-up paywall on the activity. The
        // pop-up's view being made shows it was injected; it may close again at once when the store
        // has no product for it (a removed fragment loses its tag), so its opening is recorded then.
        var popUpTag: String? = null
        // The callbacks are registered before the click and are not recursive (false), so only
        // fragments of this activity's own manager are seen.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f is PopUpPayWallDialog) popUpTag = f.tag
            }
        }, false)
        dialog.requireView().findViewById<TextView>(R.id.btnContinue).performClick()
        assertEquals(PopUpPayWallDialog::class.java.simpleName, waitFor { popUpTag })
        // After Continue the anniversary dialog must no longer be added to the manager.
        assertFalse(dialog.isAdded)
        assertFalse(profiles.current.hasUsableSubscription)
        controller.pause().stop().destroy()
    }

    // In Russia the alternative store registers its payment screens on the pop-up itself, which opens over a resumed screen.
    @Test
    @Config(qualifiers = "ru-rRU")
    fun inRussiaThePopUpPaywallOpensWithTheYearPriceAndBuyingAsksForTheReceiptEmail() {
        val profiles = newSignedInUser()
        val controller = resumedActivity()
        val activity = controller.get()

        val popUp = PopUpPayWallDialog.newInstance("Anniversary", Period(1, TimeUnit2.YEARS))
        popUp.show(activity.supportFragmentManager, "popup")
        // The price counts as loaded once its text contains the rouble sign; until then waitFor
        // gets null.
        assertNotNull(waitFor { popUp.view?.findViewById<TextView>(R.id.tvPrice)?.text?.takeIf { "₽" in it } })
        popUp.requireView().findViewById<View>(R.id.btnAction).performClick()
        // The click must start EmailDialogActivity, which is read from the activity shadow's queue
        // of started intents.
        assertEquals(EmailDialogActivity::class.java.name, waitFor { shadowOf(activity).nextStartedActivity }?.component?.className)
        assertFalse(profiles.current.hasUsableSubscription)
        controller.pause().stop().destroy()
    }
}
