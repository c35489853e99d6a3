/*
 * Stores three cycles, opens RootActivity on the settings section, and checks that
 * ProfileCycleStatFragment shows a 28-day average cycle and a 5-day average period, both formatted
 * through the days plural.
 */
package app.profile.stats

import host.waitFor
import androidx.databinding.DataBindingUtil
import app.cycle3.Cycle
import app.cycle3.IntegerList
import app.di2.AppComponent
import app.navigation.MenuSection
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.root.ui.RootActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import ui.binding.FrProfileCycleStatFragmentBinding

@RunWith(RobolectricTestRunner::class)
class ProfileCycleStatFragmentTest {

    /**
     * Each test instance starts its own backend, and stopBackend stops it after the test.
     */
    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun theStatsTabShowsTheAveragesOfTheStoredCycles() {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as WomanCalendarApp).dependencies as AppComponent
        val profiles = component.getProfileRepository()
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }
        // Three cycles 28 days apart, each with a 5-day period.
        val start = LocalDate.now().minusDays(70)
        runBlocking {
            component.getCycleRepository().insertAll((0..2).map {
                val periodStart = start.plusDays(28L * it)
                Cycle(-1, periodStart, periodStart.plusDays(4), IntegerList())
            })
        }
        val activity = Robolectric.buildActivity(
            RootActivity::class.java,
            RootActivity.createIntent(app, MenuSection.SETTINGS),
        ).setup().get()

        // The expected text comes from the same plural resource, so it holds for the configured
        // locale.
        val cycleDays = activity.resources.getQuantityString(R.plurals.days, 28, 28)
        // Waits up to 20 s for the fragment in frContainer to have a data binding.
        val binding = waitFor(20_000) {
            (activity.supportFragmentManager.findFragmentById(R.id.frContainer) as? ProfileCycleStatFragment)
                ?.view?.let { DataBindingUtil.getBinding<FrProfileCycleStatFragmentBinding>(it) }
        }!!
        // The averages arrive after the view binds, so the text is polled before the assertion.
        waitFor(20_000) { binding.tvAvgCycle.text.toString().takeIf { it == cycleDays } }
        assertEquals(cycleDays, binding.tvAvgCycle.text.toString())
        assertEquals(activity.resources.getQuantityString(R.plurals.days, 5, 5), binding.tvAvgPeriod.text.toString())
    }
}
