/*
 * Checks that a universal sale banner view model tracks its show and its click, and opens the
 * paywall with a source named after the sale. clickedPayWall builds a view model for the first
 * paywall placement, clicks it and waits up to 20 000 ms for the first side effect, which must be
 * an open-paywall effect. Events are collected under a lock because tracking can run on another
 * thread. The file-level Suppress lets the test reach the module's internal members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.banner4

import app.analytics5.AnalyticsEvent
import app.analytics5.AnalyticsListener
import app.banner.sale.viewmodel.UniversalSaleBannerSideEffect
import app.content2.TrackEventUseCase
import app.installation.HoursSinceInstall
import app.paywall2.PaywallPlacement
import app.sales.Sale
import app.sales.UniversalSaleBanner
import com.gartavio.womancalendar.data.common.storage.SharedPreferencesStorage
import install.InstallationServiceImpl
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UniversalSaleBannerViewModelTest {

    private val events = mutableListOf<AnalyticsEvent>()

    // Tracking as the app module wires it: hours since install from the installation service.
    private val track = TrackEventUseCase(object : AnalyticsListener {
        override fun onEvent(event: AnalyticsEvent) { synchronized(events) { events += event } }
    }, HoursSinceInstall(InstallationServiceImpl(SharedPreferencesStorage(RuntimeEnvironment.getApplication()),
        RuntimeEnvironment.getApplication(), 317)))

    private fun clickedPayWall(sale: Sale): String = runBlocking {
        // Each call creates a fresh view model, so its events are added to those left by earlier
        // calls in the same test.
        val viewModel = UniversalSaleBannerViewModel(UniversalSaleBanner(PaywallPlacement.values().first(), 1, sale), track)
        viewModel.onBannerClicked()
        // first() suspends until an effect arrives, and withTimeout throws after 20 000 ms.
        val effect = withTimeout(20_000) { viewModel.container.sideEffectFlow.first() }
        (effect as UniversalSaleBannerSideEffect.OpenPayWall).source
    }

    @Test
    fun aClickOnTheShownBannerTracksItAndOpensThePayWall() {
        assertEquals("Personal Sale Banner", clickedPayWall(Sale.Personal))
        // Shown once when the container starts (on its own dispatcher, so it may land after the
        // click's effect), and the click, both under the sale's name.
        runBlocking { withTimeout(20_000) { while (synchronized(events) { events.size } < 2) delay(10) } }
        // Comparing as a set ignores order, and it would also hide a duplicated name.
        assertEquals(setOf("Promo Banner Show", "Promo Action"), synchronized(events) { events.map { it.name }.toSet() })
        // Both events must carry the Type parameter Sales, and there must be exactly two of them.
        assertEquals(listOf("Sales", "Sales"), events.map { it.params["Type"] })
    }

    @Test
    fun eachSaleOpensThePayWallUnderItsOwnBannerTitle() {
        // Every sale gets its own view model, so each source is read from a separate click.
        assertEquals("Canceled Trial Banner", clickedPayWall(Sale.Trial))
        assertEquals("Anniversary Banner", clickedPayWall(Sale.Anniversary))
        assertEquals("Renew Premium Banner", clickedPayWall(Sale.Renew))
    }
}
