/*
 * Checks that the experts step's continue button posts a completed result. The step is added
 * straight to the activity's fragment manager, and a listener for the onboarding step request key
 * is registered on that manager. A result posted by the step on its parent manager therefore
 * reaches the listener.
 */
package app.injection.experts

import androidx.databinding.DataBindingUtil
import app.binding.AnimatedPlaceholderBinding
import com.gartavio.womancalendar.onboarding.app.entry.ui.OnBoardingEntryActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import scope.ScopeResult

@RunWith(RobolectricTestRunner::class)
class ExpertsStepFragmentTest {

    @Test
    fun continueCompletesTheStep() {
        val activity = Robolectric.buildActivity(OnBoardingEntryActivity::class.java).setup().get()
        val manager = activity.supportFragmentManager
        var result: Any? = null
        manager.setFragmentResultListener("on_boarding_step_request", activity) { _, bundle ->
            result = bundle.getSerializable("on_boarding_step_result")
        }
        // The track-cycle flow shows the step in its container.
        val step = ExpertsStepFragment.newInstance(null, false)
        // commitNow attaches the step synchronously, so its view exists before the binding is
        // read.
        manager.beginTransaction().replace(android.R.id.content, step).commitNow()
        ShadowLooper.idleMainLooper()

        // The binding is taken from the step's root view, and its action button is clicked.
        DataBindingUtil.getBinding<AnimatedPlaceholderBinding>(step.requireView())!!.actionButton.performClick()
        ShadowLooper.idleMainLooper()

        // The listener stored whatever was sent under the result key, which must be a
        // ScopeResult.Completed.
        assertTrue(result is ScopeResult.Completed)
    }
}
