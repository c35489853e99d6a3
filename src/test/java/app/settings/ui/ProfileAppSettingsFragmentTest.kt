/*
 * Two tests open ProfileAppSettingsFragment in the root activity's tab container. One checks the
 * goal item's title for a profile at stage 2; the other taps the cycle item, checks that it starts
 * CycleSettingsActivity, and builds that activity from the started intent to see it stay open.
 * Each test sets the current profile before building its own RootActivity, with its own backend
 * server.
 */
package app.settings.ui

import host.waitFor
import android.view.View
import android.widget.TextView
import app.di2.AppComponent
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.root.ui.RootActivity
import com.gartavio.womancalendar.settings.cycle.ui.CycleSettingsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class ProfileAppSettingsFragmentTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun theSettingsShowTheStoredGoal() {
        val app = RuntimeEnvironment.getApplication()
        val profiles = ((app as WomanCalendarApp).dependencies as AppComponent).getProfileRepository()
        // Stage 2 is a pregnancy goal.
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now(); stage = 2 }
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()

        // The profile tab opens the app settings in the tab container, on the back stack.
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.frContainer, ProfileAppSettingsFragment.newInstance())
            .addToBackStack(null)
            .commit()

        // Taken from the string resource, so the comparison matches whatever locale the resources
        // resolve to.
        val expected = activity.getString(R.string.settings_goal_get_pregnant)
        // Searches inside the svGoal item for its tvTitle and polls until that title equals the
        // goal string; the result is null if it never does.
        val goal = waitFor {
            (activity.supportFragmentManager.findFragmentById(R.id.frContainer) as? ProfileAppSettingsFragment)
                ?.view?.findViewById<com.gartavio.womancalendar.settings.ui.SettingsItemView>(R.id.svGoal)
                ?.findViewById<TextView>(R.id.tvTitle)?.takeIf { it.text.toString() == expected }
        }
        assertNotNull(goal)
        assertEquals(expected, goal!!.text.toString())
    }

    @Test
    fun theCycleItemOpensTheCycleLengthSetting() {
        val app = RuntimeEnvironment.getApplication()
        val profiles = ((app as WomanCalendarApp).dependencies as AppComponent).getProfileRepository()
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.frContainer, ProfileAppSettingsFragment.newInstance())
            .commit()
        val cycle = waitFor {
            (activity.supportFragmentManager.findFragmentById(R.id.frContainer) as? ProfileAppSettingsFragment)
                ?.view?.findViewById<View>(R.id.svCycle)
        }
        // nextStartedActivity removes each intent it returns, so this loop empties the queue of
        // starts made during setup.
        val application = shadowOf(app)
        while (application.nextStartedActivity != null) { }

        cycle!!.performClick()
        // Read right after the click with no polling: the test expects the start to be recorded by
        // the click itself.
        val intent = application.nextStartedActivity
        assertEquals(CycleSettingsActivity::class.java.name, intent?.component?.className)
        // Without its setting the screen closes at once.
        assertFalse(Robolectric.buildActivity(CycleSettingsActivity::class.java, intent).setup().get().isFinishing)
    }
}
