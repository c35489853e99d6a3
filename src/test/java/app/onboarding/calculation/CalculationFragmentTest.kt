/*
 * Runs the onboarding calculation step against a local BackendServer within the real app graph.
 * One test waits for the step to store that the price group is set. The other pauses the
 * Choreographer so the title's fades advance only as waitFrames moves frames, then checks that the
 * ready text is reached and stays visible.
 */
package app.onboarding.calculation

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.di2.AppComponent
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import host.waitFrames
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
class CalculationFragmentTest {

    /**
     * Started with each test instance and stopped after each test.
     */
    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun theStepAsksTheBackEndForThePriceGroupAndStoresIt() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val component = app.dependencies as AppComponent
        // The profile is made as the app makes it on a first start: its first read stores a new id.
        component.getProfileRepository().current
        val storage = component.getKeyValueStorage()

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, CalculationFragment.newInstance(false, null)).commitNow()

        // Polls until the flag is true; takeIf maps false to null so waitFor keeps waiting.
        val stored = host.waitFor { storage.getBoolean("is_price_group_set", false).takeIf { it } }
        assertEquals(true, stored)
    }

    @Test
    fun theReadyTextStaysShownOnceTheCalculationCompletes() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        (app.dependencies as AppComponent).getProfileRepository().current
        // The fades run only as the clock moves on.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, CalculationFragment.newInstance(false, null)).commitNow()
        val title = activity.findViewById<TextView>(R.id.tvTitle)

        val ready = app.getString(R.string.on_boarding_calculation_next_cycle_ready)
        // The title must reach the ready text within the frames waitFrames allows.
        assertTrue(waitFrames { title.text.toString() == ready })
        // For up to 1 000 frames, the title must never stop being visible, so a false result is
        // what passes.
        assertFalse(waitFrames(1_000) { title.visibility != View.VISIBLE })
    }
}
