/*
 * Tests the promo-code screen with a back end started per test instance. applyCode launches the
 * activity and waits for its Compose root. It then sets the field's text through the SetText
 * semantics action and invokes the OnClick action of the node showing the Apply label. One test
 * applies an unknown code and checks the view model's error state, the invalid-code text and that
 * no promo product was recorded. The other applies a discount code and checks that the sale
 * paywall is started with that code while the screen finishes.
 */
package com.gartavio.womancalendar.settings.promoCode.ui

import host.composeRoot
import host.find
import host.texts
import host.waitFor
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.paywall.sale.ui.UniversalCaldaLinActivity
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
import org.robolectric.shadows.ShadowLooper
import settings.promocode.PromoCodeViewModel

@RunWith(RobolectricTestRunner::class)
class PromoCodeActivityTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    private val component = (RuntimeEnvironment.getApplication() as WomanCalendarApp).dependencies as AppComponent

    // Opens the screen and applies the code as the user does: types it in and taps Apply.
    private fun applyCode(code: String): Pair<PromoCodeActivity, ViewRootForTest> {
        val activity = Robolectric.buildActivity(PromoCodeActivity::class.java).setup().get()
        // waitFor gives null if no Compose root appears, and the !! then fails the test at this
        // point.
        val root = waitFor { composeRoot(activity.window.decorView) }!!

        // The text field is found by the SetText action it offers, not by its label.
        val field = waitFor { find(root.semanticsOwner.unmergedRootSemanticsNode) { SemanticsActions.SetText in it.config } }!!
        // Invoking the action sets the field's text directly, with no keyboard involved.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(code))
        val apply = activity.getString(R.string.promo_codes_apply)
        // Requiring both the click action and the Apply text keeps other clickable nodes and mere
        // labels from being picked.
        val button = waitFor {
            find(root.semanticsOwner.unmergedRootSemanticsNode) { SemanticsActions.OnClick in it.config && apply in texts(it) }
        }!!
        button.config[SemanticsActions.OnClick].action!!.invoke()
        return activity to root
    }

    @Test
    fun anUnknownCodeIsRefusedAndNothingIsGranted() {
        val (activity, root) = applyCode("ABCDE")

        // This gets the view model the activity already holds, the same one the screen renders
        // from.
        val viewModel = ViewModelProvider(activity)[PromoCodeViewModel::class.java]
        // takeIf turns false into null, so waitFor keeps polling until isError is true.
        assertEquals(true, waitFor { viewModel.container.stateFlow.value.isError.takeIf { it } })
        assertTrue(activity.getString(R.string.promo_codes_invalid) in texts(root.semanticsOwner.unmergedRootSemanticsNode))
        assertFalse(activity.isFinishing)
        // The code went through the repository: unknown there, so it is neither found nor recorded.
        assertNull(component.getPromoCodeValidator().findPromoCode("ABCDE"))
        // blockingGet waits for the single result; an empty list means no product was granted.
        assertTrue(component.getBillingPromoCodeService().getPromoProducts().blockingGet().isEmpty())
    }

    @Test
    fun theShippedDiscountCodeOpensTheSalePaywallWithItAndGrantsNothing() {
        val (activity, _) = applyCode("CYCLE")

        // A discount code of the app's promo codes leads on to the sale paywall, with the code; it grants nothing itself.
        val sale = waitFor { shadowOf(activity).nextStartedActivity }!!
        assertEquals(UniversalCaldaLinActivity::class.java.name, sale.component?.className)
        assertEquals("CYCLE", sale.getStringExtra("param_promo_code"))
        assertTrue(activity.isFinishing)
        assertTrue(component.getBillingPromoCodeService().getPromoProducts().blockingGet().isEmpty())
    }
}
