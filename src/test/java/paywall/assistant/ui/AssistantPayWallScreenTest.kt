package paywall.assistant.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.di2.AppComponent
import app.input2.PaywallInput
import app.survey.input.PaywallView
import backend.BackendServer
import com.gartavio.womancalendar.WomanCalendarApp
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.LocalDateTime
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AssistantPayWallScreenTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() {
        backend.stop()
        ShadowChoreographer.setPaused(false)
    }

    @Test
    fun theChatsPaywallInputGetsItsViewModelAndReportsThatNothingCanBeBought() {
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

        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end && results.isEmpty()) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        // The Play stand-in offers no products: the chat is told of the error, and nothing was bought.
        assertTrue(results.toString(), results.singleOrNull() is PaywallView.PurchaseState.Error)
        controller.pause().stop().destroy()
    }
}
