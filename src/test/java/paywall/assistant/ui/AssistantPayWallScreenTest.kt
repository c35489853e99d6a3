package paywall.assistant.ui

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.di2.AppComponent
import app.input2.PaywallInput
import app.survey.input.PaywallView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import host.composeRoot
import host.find
import host.tap
import host.texts
import host.waitForFrames
import host.waitFrames
import backend.BackendServer
import backend.newSignedInUser
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.threeten.bp.LocalDateTime
import syvavio.payments.prirotec.email.EmailDialogActivity

@RunWith(RobolectricTestRunner::class)
class AssistantPayWallScreenTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() {
        backend.stop()
        ShadowChoreographer.setPaused(false)
    }

    // The paywall that the chat renders for a script's paywall input, its purchase states kept in results.
    private fun openChatPaywall(results: MutableList<PaywallView.PurchaseState>): ActivityController<ComponentActivity> {
        // The paywall's progress spins forever: frames run only as the test moves the clock on.
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val paywall = checkNotNull(((RuntimeEnvironment.getApplication() as WomanCalendarApp).dependencies as AppComponent).getNavigation())
        controller.get().setContent {
            paywall.render(PaywallInput("next", PaywallInput.Config("chat_paywall"))) { results += it }
        }
        return controller
    }

    @Test
    fun theChatsPaywallInputOffersThePlayProductsAndAPurchaseEndsUnpaidWithAnErrorForTheChat() {
        val appComponent = (RuntimeEnvironment.getApplication() as WomanCalendarApp).dependencies as AppComponent
        val profiles = appComponent.getProfileRepository()
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }

        val results = mutableListOf<PaywallView.PurchaseState>()
        val controller = openChatPaywall(results)
        val screen = { composeRoot(controller.get().window.decorView)?.semanticsOwner?.unmergedRootSemanticsNode }

        // No purchase in Play: the paywall offers the store's products with their prices.
        assertTrue(waitFrames { screen()?.let(::texts)?.any { "$" in it } == true })
        // No payment can be made here: the chat is told of the error, and the user stays unpaid.
        find(screen()!!) { it.config.getOrNull(SemanticsActions.OnClick) != null && "Continue" in texts(it) }!!
            .config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(waitFrames { results.isNotEmpty() })
        assertTrue(results.toString(), results.single() is PaywallView.PurchaseState.Error)
        assertFalse(profiles.current.hasUsableSubscription)
        controller.pause().stop().destroy()
    }

    // In Russia the alternative store registers its payment screens as the paywall shows, when the chat is resumed.
    @Test
    @Config(qualifiers = "ru-rRU")
    fun inRussiaTheChatsPaywallOffersRublePricesAndLeavingTheReceiptEmailEndsQuietlyUnpaid() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val profiles = newSignedInUser()

        val results = mutableListOf<PaywallView.PurchaseState>()
        val controller = openChatPaywall(results)
        val activity = controller.get()
        val screen = { composeRoot(activity.window.decorView)?.semanticsOwner?.unmergedRootSemanticsNode }
        val buy = { screen()?.let { tap(it, app.getString(R.string.paywall_continue)) } }

        assertTrue(waitFrames { screen()?.let(::texts)?.any { "₽" in it } == true })
        // A purchase asks for the receipt e-mail first; leaving it is the user's cancel: the offer comes back, and
        // the chat is told nothing.
        waitForFrames(buy)!!.config[SemanticsActions.OnClick].action!!.invoke()
        val email = waitForFrames { shadowOf(activity).nextStartedActivityForResult }!!
        assertEquals(EmailDialogActivity::class.java.name, email.intent.component?.className)
        shadowOf(activity).receiveResult(email.intent, Activity.RESULT_CANCELED, null)
        assertTrue(waitFrames { buy() != null })
        assertEquals(emptyList<PaywallView.PurchaseState>(), results)
        assertFalse(profiles.current.hasUsableSubscription)
        controller.pause().stop().destroy()
    }
}
