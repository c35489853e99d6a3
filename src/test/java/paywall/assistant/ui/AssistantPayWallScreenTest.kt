package paywall.assistant.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.di2.AppComponent
import app.input2.PaywallInput
import app.survey.input.PaywallView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import host.composeRoot
import host.find
import host.texts
import host.waitFrames
import backend.BackendServer
import com.gartavio.womancalendar.WomanCalendarApp
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class AssistantPayWallScreenTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() {
        backend.stop()
        ShadowChoreographer.setPaused(false)
    }

    @Test
    fun theChatsPaywallInputOffersThePlayProductsAndAPurchaseEndsUnpaidWithAnErrorForTheChat() {
        val appComponent = (RuntimeEnvironment.getApplication() as WomanCalendarApp).dependencies as AppComponent
        val profiles = appComponent.getProfileRepository()
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }

        // The paywall's progress spins forever: frames run only as the test moves the clock on.
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val results = mutableListOf<PaywallView.PurchaseState>()
        // The paywall that the chat renders for a script's paywall input.
        val paywall = checkNotNull(appComponent.getNavigation())
        controller.get().setContent {
            paywall.render(PaywallInput("next", PaywallInput.Config("chat_paywall"))) { results += it }
        }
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
}
