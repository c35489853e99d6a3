/*
 * Stores a weight entry, opens the root activity, puts SelfCareInstrumentsFragment into its tab
 * container and waits until the weight field shows the stored value with its metric unit. join()
 * makes the weight stored before the activity is built, so the screen reads it on its first load.
 */
package app.selfcare.instruments

import host.waitFor
import android.widget.TextView
import app.di2.AppComponent
import app.payments.WeightEntity
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.root.ui.RootActivity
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
class SelfCareInstrumentsFragmentTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun theToolsShowTheLastStoredWeight() {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as WomanCalendarApp).dependencies as AppComponent
        val profiles = component.getProfileRepository()
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }
        // Room takes no writes on the main thread.
        Thread { component.getPushService().add(WeightEntity(value = 58.5f, createdAt = LocalDateTime.now())) }.apply { start(); join() }
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()

        // The self-care tools open in the tab container of the root screen.
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.frContainer, SelfCareInstrumentsFragment())
            .commit()

        // A fresh install weighs in the metric system: the number and its unit.
        val expected = "58.5 kg"
        // The takeIf on the exact text keeps polling through any earlier text until the stored
        // weight is shown; the result is null if it never is.
        val weight = waitFor {
            (activity.supportFragmentManager.findFragmentById(R.id.frContainer) as? SelfCareInstrumentsFragment)
                ?.view?.findViewById<TextView>(R.id.tvWeightValue)?.takeIf { it.text.toString() == expected }
        }
        assertNotNull(weight)
        assertEquals(expected, weight!!.text.toString())
    }
}
