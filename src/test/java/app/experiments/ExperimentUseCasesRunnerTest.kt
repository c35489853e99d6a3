/*
 * Checks that completing onboarding records the daily-tasks experiment split in key-value storage.
 * The entry activity is started, and the main flow fragment is taken from its container. Its
 * presenter is reached through reflection and given the finished result. The key must be absent
 * before that call and present straight after it, with no looper idling between.
 */
package app.experiments

import app.di2.AppComponent
import app.onboarding2.OnBoardingMainFlowFragment
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.onboarding.app.entry.ui.OnBoardingEntryActivity
import com.gartavio.womancalendar.onboarding.app.flow.main.mvp.OnBoardingMainFlowPresenter
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import scope.ScopeResult

@RunWith(RobolectricTestRunner::class)
class ExperimentUseCasesRunnerTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun finishingOnboardingSplitsTheUserIntoTheDailyTasksTest() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val component = app.dependencies as AppComponent
        val storage = component.getKeyValueStorage()
        // The earlier steps have stored the user's profile.
        val profiles = component.getProfileRepository()
        // Assigning the current profile to itself writes it through the repository's setter.
        profiles.current = profiles.current
        val key = "experiment.is_daily_tasks_pre_pregnancy_available_2026q3"
        val activity = Robolectric.buildActivity(OnBoardingEntryActivity::class.java).setup().get()
        // Lets the activity add the flow fragment before it is looked up.
        ShadowLooper.idleMainLooper()
        val flow = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as OnBoardingMainFlowFragment
        assertFalse(storage.contains(key))

        // The last step's result completes onboarding, which saves the finished profile and runs the experiments.
        val presenter = OnBoardingMainFlowFragment::class.java.getDeclaredMethod("getPresenter")
            .apply { isAccessible = true }.invoke(flow) as OnBoardingMainFlowPresenter
        presenter.showScopeResult(ScopeResult.Finished)

        // Checked without idling the looper, so the key must be written during showScopeResult.
        assertTrue(storage.contains(key))
    }
}
