package com.gartavio.womancalendar.paywall.sale.ui

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import app.paywall.UniversalCaldaLinViewModel
import backend.BackendServer
import backend.signedInTokenService
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.root.ui.RootActivity
import host.composeRoot
import host.find
import host.texts
import host.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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

// A user in Russia buys through the alternative store, whose products the back end serves.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru-rRU")
class UniversalCaldaLinActivityTest {

    private val server = BackendServer.startForApp()

    @After
    fun stopBackend() = server.stop()

    @Test
    fun theSaleShowsItsProductsACancelledBuyBringsTheOfferBackQuietlyAndCloseGoesOnToTheGivenScreen() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val profiles = (app.dependencies as AppComponent).getProfileRepository()
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }
        signedInTokenService()

        // The cancelled-trial notification opens the sale paywall with the main screen to return to.
        val next = Intent(app, RootActivity::class.java)
        val controller = Robolectric.buildActivity(
            UniversalCaldaLinActivity::class.java,
            UniversalCaldaLinActivity.createIntent(app, next, "Canceled Trial"),
        ).setup()
        val activity = controller.get()
        val viewModel = ViewModelProvider(activity, activity.viewModelFactory)[UniversalCaldaLinViewModel::class.java]
        val screen = { composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode }

        // The default price group's sale products: the yearly one first and chosen, then the monthly one.
        val products = waitFor { viewModel.container.stateFlow.value.products?.takeIf { texts(screen()).size > 3 } }
        assertEquals(listOf("clover.premium.sub.1y.d12", "clover.premium.sub.1m.3"), products?.map { it.product.productId })
        assertEquals(products?.first(), viewModel.container.stateFlow.value.selectedProduct)
        val shown = texts(screen())
        assertTrue(app.getString(R.string.universal_sale_early_access_exclusive_deal) in shown)
        assertTrue(products!!.all { p -> shown.any { p.product.priceDetails.formattedPrice in it } })

        // Buying asks the store stand-in for an e-mail first; nothing is paid, premium stays locked.
        find(screen()) { SemanticsActions.OnClick in it.config && app.getString(R.string.paywall_continue) in texts(it) }!!
            .config[SemanticsActions.OnClick].action!!.invoke()
        val email = waitFor { shadowOf(activity).nextStartedActivityForResult }!!
        assertEquals(EmailDialogActivity::class.java.name, email.intent.component?.className)
        // Leaving that screen is the user's cancel: the offer comes back with no error.
        shadowOf(activity).receiveResult(email.intent, Activity.RESULT_CANCELED, null)
        waitFor { viewModel.container.stateFlow.value.takeIf { !it.isPurchaseLoading } }
        assertNull(waitFor(1_000) { ShadowToast.getTextOfLatestToast() })
        assertFalse(profiles.current.hasUsableSubscription)

        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { activity.isFinishing.takeIf { it } }
        assertEquals(RootActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertFalse(profiles.current.hasUsableSubscription)
        controller.pause().stop().destroy()
    }

    @Test
    fun openingOnTheActivePersonalSaleRecordsItAsShown() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val component = app.dependencies as AppComponent
        val profiles = component.getProfileRepository()
        // Onboarded 100 days ago: her personal sale is on, and nothing yet says it was shown.
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now().minusDays(100) }
        signedInTokenService()

        // The launch slot opens the sale paywall for it.
        val controller = Robolectric.buildActivity(
            UniversalCaldaLinActivity::class.java,
            UniversalCaldaLinActivity.createIntent(app, null, "Personal Holiday"),
        ).setup()
        val shownCount = { component.getHealthRepository().getInt("personal_offer_shown_count", 0) }
        assertEquals(1, waitFor { shownCount().takeIf { it > 0 } })
        controller.pause().stop().destroy()
    }
}
