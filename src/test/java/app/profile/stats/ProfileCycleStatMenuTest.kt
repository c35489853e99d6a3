/*
 * Opens RootActivity on the settings section and checks that the toolbar of
 * ProfileCycleStatFragment handles its settings menu item.
 */
package app.profile.stats

import host.waitFor
import androidx.databinding.DataBindingUtil
import app.di2.AppComponent
import app.navigation.MenuSection
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.root.ui.RootActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDateTime
import ui.binding.FrProfileCycleStatFragmentBinding

@RunWith(RobolectricTestRunner::class)
class ProfileCycleStatMenuTest {

    /**
     * Each test instance starts its own backend, and stopBackend ends it after the test.
     */
    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun theStatsToolbarOffersTheSettingsItemAndHandlesIt() {
        val app = RuntimeEnvironment.getApplication()
        val profiles = ((app as WomanCalendarApp).dependencies as AppComponent).getProfileRepository()
        // As in the cycle stats test, the current profile gets a timestamp of now before the
        // activity starts.
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }
        val activity = Robolectric.buildActivity(
            RootActivity::class.java,
            RootActivity.createIntent(app, MenuSection.SETTINGS),
        ).setup().get()

        val binding = waitFor(20_000) {
            (activity.supportFragmentManager.findFragmentById(R.id.frContainer) as? ProfileCycleStatFragment)
                ?.view?.let { DataBindingUtil.getBinding<FrProfileCycleStatFragmentBinding>(it) }
        }!!
        // performIdentifierAction returns true only when the menu holds an item with this id and
        // performing it was handled.
        assertTrue(binding.toolbar.menu.performIdentifierAction(R.id.action_settings, 0))
    }
}
