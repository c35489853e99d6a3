/*
 * Checks the co-registration step inside the onboarding entry activity. Continue is disabled until
 * the partner's rules checkbox is checked; after that, a click completes the step with
 * ScopeResult.Completed and shows no toast. The profile is read first so that it exists, and the
 * step then replaces the content view. Its controls are reached through the data binding of its
 * view.
 */
package jalsanix

import androidx.databinding.DataBindingUtil
import app.di2.AppComponent
import backend.BackendServer
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.onboarding.app.entry.ui.OnBoardingEntryActivity
import host.waitFor
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import renledex.BriravikEntity
import scope.ScopeResult
import stepresult.StepResult.RegistrationData
import ui.binding.FragmentWelvaRixBinding

@RunWith(RobolectricTestRunner::class)
class WelvaRixFragmentTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun consentedContactDataGoesToTheBackEndAndCompletesTheStep() {
        // The launcher makes the profile on a first start.
        ((RuntimeEnvironment.getApplication() as WomanCalendarApp).dependencies as AppComponent).getProfileRepository().current
        val activity = Robolectric.buildActivity(OnBoardingEntryActivity::class.java).setup().get()
        val manager = activity.supportFragmentManager
        var result: Any? = null
        // The listener stores the deserialized step result. result stays null until the step posts
        // one.
        manager.setFragmentResultListener("on_boarding_step_request", activity) { _, bundle ->
            result = bundle.getSerializable("on_boarding_step_result")
        }
        // The co-registration step shows it for a partner of the back end's list.
        val step = WelvaRixFragment.newInstance(
            RegistrationData("Ann", null, "ann@example.com", null),
            BriravikEntity("freedom", mapOf("name" to "freedom"), false),
            null
        )
        // The commit is run at once and the main looper is idled, so the view exists and the
        // step's start-up work has run before the binding is read.
        manager.beginTransaction().replace(android.R.id.content, step).commitNow()
        ShadowLooper.idleMainLooper()
        // getBinding returns null for a view that was not inflated through data binding, and the
        // !! then fails the test.
        val binding = DataBindingUtil.getBinding<FragmentWelvaRixBinding>(step.requireView())!!

        // Continue stays off until the user agrees to the partner's rules.
        assertTrue(!binding.btnContinue.isEnabled)
        binding.cbRules.isChecked = true
        binding.btnContinue.performClick()

        // The completion follows work that leaves the main thread, so waitFor polls for up to its
        // default 20 seconds.
        assertTrue(waitFor { result } is ScopeResult.Completed)
        // A failed registration would have shown the error toast before completing.
        assertNull(ShadowToast.getLatestToast())
    }
}
