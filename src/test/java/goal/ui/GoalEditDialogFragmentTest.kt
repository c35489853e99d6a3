/*
 * Opens the profile settings screen inside RootActivity, then its goal dialog, taps the first goal
 * row and presses Done. It then waits until the stored profile stage equals the pregnancy priority
 * for GET_PREGNANT_IN_TWO_YEARS. Each lookup goes through waitFor because the fragments, the
 * dialog and the list rows appear only after the main looper has run.
 */
package goal.ui

import host.waitFor
import androidx.recyclerview.widget.RecyclerView
import app.di2.AppComponent
import app.settings.ui.ProfileAppSettingsFragment
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.root.ui.RootActivity
import onboarding7.Goal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class GoalEditDialogFragmentTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun theGoalChangedInSettingsIsStoredInTheProfile() {
        val app = RuntimeEnvironment.getApplication()
        val profiles = ((app as WomanCalendarApp).dependencies as AppComponent).getProfileRepository()
        val trackPeriod = Goal.getPregnancyPriority(listOf(Goal.TRACK_PERIOD))
        // The profile starts on the stage for TRACK_PERIOD. The final check waits for the stage
        // for GET_PREGNANT_IN_TWO_YEARS, so it can pass only if the dialog wrote a new stage.
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now(); stage = trackPeriod }
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        // The settings fragment replaces what RootActivity shows in frContainer and goes on the
        // back stack. It is looked up by that container id on the next line.
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.frContainer, ProfileAppSettingsFragment.newInstance())
            .addToBackStack(null)
            .commit()

        val settings = waitFor {
            activity.supportFragmentManager.findFragmentById(R.id.frContainer) as? ProfileAppSettingsFragment
        }!!
        // Clicking svGoal opens the dialog. The lookup below finds it in the settings fragment's
        // child manager, under a tag equal to the dialog's simple class name.
        waitFor { settings.view?.findViewById<android.view.View>(R.id.svGoal) }!!.performClick()
        val dialog = waitFor {
            settings.childFragmentManager.findFragmentByTag(GoalEditDialogFragment::class.java.simpleName)
                as? GoalEditDialogFragment
        }!!
        val list = waitFor {
            // A child count of 0 means no rows are bound yet. Waiting past that keeps
            // getChildAt(0) from returning null.
            dialog.view?.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.childCount > 0 }
        }!!
        // The first row is the pregnancy goal; Done saves it.
        list.getChildAt(0).findViewById<android.view.View>(R.id.cvGoal).performClick()
        dialog.requireView().findViewById<android.view.View>(R.id.doneButton).performClick()

        val expected = Goal.getPregnancyPriority(listOf(Goal.GET_PREGNANT_IN_TWO_YEARS))
        // waitFor returns null until the stored stage matches. A timeout therefore ends as a
        // failed assertEquals against null instead of a hang.
        assertEquals(expected, waitFor { profiles.current.stage.takeIf { it == expected } })
    }
}
