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
import org.robolectric.shadows.ShadowLooper
import settings.promocode.PromoCodeViewModel

@RunWith(RobolectricTestRunner::class)
class PromoCodeActivityTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun anUnknownCodeIsRefusedAndNothingIsGranted() {
        val component = (RuntimeEnvironment.getApplication() as WomanCalendarApp).dependencies as AppComponent
        val activity = Robolectric.buildActivity(PromoCodeActivity::class.java).setup().get()
        val root = waitFor { composeRoot(activity.window.decorView) }!!

        val field = waitFor { find(root.semanticsOwner.unmergedRootSemanticsNode) { SemanticsActions.SetText in it.config } }!!
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("ABCDE"))
        val apply = activity.getString(R.string.promo_codes_apply)
        val button = waitFor {
            find(root.semanticsOwner.unmergedRootSemanticsNode) { SemanticsActions.OnClick in it.config && apply in texts(it) }
        }!!
        button.config[SemanticsActions.OnClick].action!!.invoke()

        val viewModel = ViewModelProvider(activity)[PromoCodeViewModel::class.java]
        assertEquals(true, waitFor { viewModel.container.stateFlow.value.isError.takeIf { it } })
        assertTrue(activity.getString(R.string.promo_codes_invalid) in texts(root.semanticsOwner.unmergedRootSemanticsNode))
        assertFalse(activity.isFinishing)
        // The code went through the repository: unknown there, so it is neither found nor recorded.
        assertNull(component.getPromoCodeValidator().findPromoCode("ABCDE"))
        assertTrue(component.getBillingPromoCodeService().getPromoProducts().blockingGet().isEmpty())
    }
}
