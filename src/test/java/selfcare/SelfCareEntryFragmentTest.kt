/*
 * Opens the app's RootActivity with a backend started for the app, switches to the self-care tab
 * and waits for the self-care screen to show the weight stored before launch. The test reaches the
 * profile repository and the weight store through the AppComponent held by WomanCalendarApp, so it
 * writes through the same dependencies the screens read. The backend starts with each test
 * instance and stops after each test.
 */
package selfcare

import host.waitFor
import android.widget.TextView
import app.di.selfcare2.SelfCareFragment
import app.di2.AppComponent
import app.navigation.MenuSection
import app.payments.WeightEntity
import app.weight.format.WeightFormatter
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.root.ui.RootActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class SelfCareEntryFragmentTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun theSelfCareTabShowsTheLastStoredWeight() {
        val app = RuntimeEnvironment.getApplication()
        // Both casts fail the test if the application or its dependencies are of another type.
        val component = (app as WomanCalendarApp).dependencies as AppComponent
        val profiles = component.getProfileRepository()
        // The current profile gets a timestamp of now before the activity starts.
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }
        // Room takes no writes on the main thread, as the weight screen saves off it too.
        Thread { component.getPushService().add(WeightEntity(value = 61.5f, createdAt = LocalDateTime.now())) }.apply { start(); join() }
        // setup takes the activity through to resumed before the tab is selected.
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()

        // The user taps the self-care item of the bottom navigation.
        activity.findViewById<BottomNavigationView>(R.id.bnvNavigation).selectedItemId = MenuSection.SELFCARE.ordinal

        // A fresh install weighs in the metric system.
        val expected = WeightFormatter.formatWeightWithUnit(activity, 61.5f, true)
        // Polls until the container's fragment hosts a SelfCareFragment whose note text equals the
        // formatted weight. Any missing link in the chain gives null and the wait goes on.
        val weight = waitFor {
            activity.supportFragmentManager.findFragmentById(R.id.frContainer)
                ?.childFragmentManager?.fragments?.filterIsInstance<SelfCareFragment>()?.firstOrNull()
                ?.view?.findViewById<TextView>(R.id.note)?.takeIf { it.text.toString() == expected.toString() }
        }
        assertNotNull(weight)
        // Both sides are compared as strings, so the kind of CharSequence each one is does not
        // matter.
        assertEquals(expected.toString(), weight!!.text.toString())
    }
}
