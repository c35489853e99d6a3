/*
 * Walks the tiredness assessment flow inside AssessmentEntryActivity by posting step results
 * directly instead of driving each step's screen. It then checks that the flow shows TwelfthScreen
 * with the title for the scored level. finishStep puts the result on the flow fragment's child
 * fragment manager under the request and result keys. It then idles the main looper so the flow
 * swaps in its next step before the next call.
 */
package twelfth

import android.os.Bundle
import androidx.fragment.app.Fragment
import assessment.Assessment
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.assessments.entry.ui.AssessmentEntryActivity
import com.google.android.material.appbar.MaterialToolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import scope.ScopeResult

@RunWith(RobolectricTestRunner::class)
class TwelfthScreenTest {

    // What a step fragment posts to its flow when the user finishes it.
    private fun Fragment.finishStep(result: ScopeResult) {
        childFragmentManager.setFragmentResult(
            "on_boarding_step_request",
            Bundle().apply { putSerializable("on_boarding_step_result", result) }
        )
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun tirednessScoreOpensTheSummaryWithItsLevel() {
        val app = RuntimeEnvironment.getApplication()
        val intent = AssessmentEntryActivity.createIntent(app, Assessment.TIREDNESS)
        val activity = Robolectric.buildActivity(AssessmentEntryActivity::class.java, intent).setup().get()
        // Idling lets the flow fragment attach, so findFragmentById can return it.
        ShadowLooper.idleMainLooper()
        val flow = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!

        flow.finishStep(ScopeResult.Completed())   // description
        // The score of 45 is what selects the title checked below.
        flow.finishStep(ScopeResult.Completed(45)) // ten questions, 45 points
        flow.finishStep(ScopeResult.Completed())   // calculation

        // The summary is looked up in the flow's own child container, not in the activity's
        // container.
        val summary = flow.childFragmentManager.findFragmentById(R.id.fragmentContainer)
        assertTrue(summary is TwelfthScreen)
        val toolbar = summary!!.requireView().findViewById<MaterialToolbar>(R.id.topAppBar)
        assertEquals(app.getString(R.string.tiredness_assessment_last_strength_title), toolbar.title.toString())
    }
}
