/*
 * Checks that the conception chances step, in a bare FragmentActivity with a default
 * ToolbarConfig, posts ScopeResult.Completed under the step result key when its action button is
 * clicked. The listener is set before the fragment is added. The main looper is idled after the
 * commit and again after the click so that posted work runs.
 */
package onboarding.conception

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.binding.PercentChartBinding
import flow.ToolbarConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import scope.ScopeResult

@RunWith(RobolectricTestRunner::class)
class ConceptionChancesStepTest {

    @Test
    fun theStepCompletesOnItsButton() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var result: Bundle? = null
        activity.supportFragmentManager.setFragmentResultListener("on_boarding_step_request", activity) { _, bundle ->
            result = bundle
        }
        // The planning onboarding flow shows this step for its ConceptionChances question.
        val step = ConceptionChancesFragment.newInstance(ToolbarConfig())
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, step).commitNow()
        ShadowLooper.idleMainLooper()

        // The button is reached through the PercentChartBinding of the step's view. The !! fails
        // if the view has no such binding.
        DataBindingUtil.getBinding<PercentChartBinding>(step.requireView())!!.actionButton.performClick()
        ShadowLooper.idleMainLooper()

        // result!! fails when nothing was posted. The comparison with a new Completed() relies on
        // Completed instances being equal by their values.
        assertEquals(ScopeResult.Completed(), result!!.getSerializable("on_boarding_step_result"))
    }
}
