/*
 * Drives AssessmentEntryActivity under Robolectric for the tiredness, PCOS and one other
 * assessment. It checks which main flow fragment the activity hosts and which step follows each
 * finished step. The activity and each flow both put their current fragment in a container with
 * the id fragmentContainer, so flow() reads the activity's fragment manager and step() reads the
 * flow's child manager. finishStep posts the result a step posts when it is done, then idles the
 * main looper so the result listener and the fragment transactions run before the next check.
 */
package com.gartavio.womancalendar.onboarding.assessments.entry.ui

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.onboarding.assessment.KotexMainFlowFragment
import app.onboarding.assessment.PcosMainFlowFragment
import app.onboarding.assessment.TirednessMainFlowFragment
import app.onboarding.flow2.KotexFlowFragment
import app.onboarding.kotexfinish.KotexFinishStepFragment
import app.pcos.summary.PCOSSummaryStepFragment
import app.tiredness2.TirednessFragment
import assessment.Assessment
import assessment2.AssessmentCalculationFragment
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.common.question.extras.AssessmentAnswer
import com.google.android.material.button.MaterialButton
import onboarding.assessments.pcos.ObdeRenStepFragment
import onboarding.assessments.tiredness.TirednessAssessmentDescriptionStepFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import pcos.injection.PcosFlowFragment
import scope.ScopeResult
import ui.kotex.summary.ZalviRexStepFragment

@RunWith(RobolectricTestRunner::class)
class AssessmentEntryActivityTest {

    /**
     * setup() takes the activity to resumed. Idling the looper afterwards lets posted fragment
     * work finish, so flow() finds the flow.
     */
    private fun start(assessment: Assessment): AssessmentEntryActivity {
        val intent = AssessmentEntryActivity.createIntent(RuntimeEnvironment.getApplication(), assessment)
        val activity = Robolectric.buildActivity(AssessmentEntryActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    /**
     * The !! fails the test at once if the activity has added no flow.
     */
    private fun AssessmentEntryActivity.flow(): Fragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!

    private fun Fragment.step(): Fragment? = childFragmentManager.findFragmentById(R.id.fragmentContainer)

    // What a step fragment posts to its flow when the user finishes it.
    private fun Fragment.finishStep(result: ScopeResult) {
        // The request key and the bundle key are the ones the flows read. The ScopeResult travels
        // in the bundle as a Serializable.
        childFragmentManager.setFragmentResult(
            "on_boarding_step_request",
            Bundle().apply { putSerializable("on_boarding_step_result", result) }
        )
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun tirednessStartsWithItsDescriptionAndContinueOpensTheQuestions() {
        val flow = start(Assessment.TIREDNESS).flow()
        assertTrue(flow is TirednessMainFlowFragment)
        val description = flow.step()
        assertTrue(description is TirednessAssessmentDescriptionStepFragment)

        // The step's continue button, the one MaterialButton of its layout.
        val root = description!!.requireView() as ViewGroup
        (0 until root.childCount).map(root::getChildAt).first { it is MaterialButton }.performClick()
        ShadowLooper.idleMainLooper()

        assertTrue(flow.step() is TirednessFragment)
    }

    @Test
    fun aTirednessQuestionAnsweredAgainCountsOnlyItsLastAnswer() {
        val flow = start(Assessment.TIREDNESS).flow()
        flow.finishStep(ScopeResult.Completed())
        // Results posted on questions go to that fragment's own child manager, not to the flow's.
        val questions = flow.step()!!

        // The first question is answered for 3 points, then again for 1 after going back to it.
        questions.finishStep(ScopeResult.Completed(AssessmentAnswer(0, 3)))
        questions.finishStep(ScopeResult.Back)
        // After Back, these ten 1-point answers give a total of 10. If the first answer's 3 points
        // had been kept, the total would be 13.
        repeat(10) { questions.finishStep(ScopeResult.Completed(AssessmentAnswer(0, 1))) }
        // Completing the questions opens the next step, whose arguments hold the summed points
        // under param_assessment_points.
        flow.finishStep(ScopeResult.Completed())

        assertEquals(10, flow.step()!!.requireArguments().getInt("param_assessment_points"))
    }

    @Test
    fun kotexGoesFromTheQuestionsToTheSummaryAndTheFinish() {
        val flow = start(Assessment.KOTEX).flow()
        assertTrue(flow is KotexMainFlowFragment)
        assertTrue(flow.step() is KotexFlowFragment)

        // The questions step finishes with the value 12. Only the type of the step that follows is
        // checked.
        flow.finishStep(ScopeResult.Completed(12))
        assertTrue(flow.step() is ZalviRexStepFragment)

        flow.finishStep(ScopeResult.Completed())
        assertTrue(flow.step() is KotexFinishStepFragment)
    }

    @Test
    fun pcosGoesFromTheDescriptionThroughTheQuestionsToTheSummary() {
        val flow = start(Assessment.PCOS).flow()
        assertTrue(flow is PcosMainFlowFragment)
        assertTrue(flow.step() is ObdeRenStepFragment)

        flow.finishStep(ScopeResult.Completed())
        assertTrue(flow.step() is PcosFlowFragment)

        // Between the questions and the summary, this flow shows a calculation step.
        flow.finishStep(ScopeResult.Completed(7))
        assertTrue(flow.step() is AssessmentCalculationFragment)

        flow.finishStep(ScopeResult.Completed())
        assertTrue(flow.step() is PCOSSummaryStepFragment)
    }
}
