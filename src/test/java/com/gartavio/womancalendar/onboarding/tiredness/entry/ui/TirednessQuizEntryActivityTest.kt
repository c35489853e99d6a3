/*
 * Drives the tiredness quiz entry activity, which hosts TirednessMainFlowFragment in R.id.content;
 * that flow swaps its steps in the child container R.id.fragmentContainer. Views are found by
 * walking the view tree, and the main looper is idled so that fragment transactions run. The first
 * test goes from the description to the questions. The second answers all ten questions and waits
 * for the TwelfthScreen summary.
 */
package com.gartavio.womancalendar.onboarding.tiredness.entry.ui

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.onboarding.assessment.TirednessMainFlowFragment
import app.tiredness2.TirednessFragment
import assessmentquestion.AssessmentQuestionFragment
import com.gartavio.womancalendar.onboarding.common.question.extras.QuestionnaireView
import com.google.android.material.appbar.MaterialToolbar
import com.gartavio.womancalendar.R
import com.google.android.material.button.MaterialButton
import onboarding.assessments.tiredness.TirednessAssessmentDescriptionStepFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import twelfth.TwelfthScreen

@RunWith(RobolectricTestRunner::class)
class TirednessQuizEntryActivityTest {

    @Test
    fun theQuizOpensOnItsDescriptionAndContinueOpensTheQuestions() {
        val intent = TirednessQuizEntryActivity.createIntent(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(TirednessQuizEntryActivity::class.java, intent).setup().get()
        // Idling runs the posted fragment work, so the flow and its first step exist before they
        // are looked up.
        ShadowLooper.idleMainLooper()

        val flow = activity.supportFragmentManager.findFragmentById(R.id.content)
        assertTrue(flow is TirednessMainFlowFragment)
        val description = flow!!.childFragmentManager.findFragmentById(R.id.fragmentContainer)
        assertTrue(description is TirednessAssessmentDescriptionStepFragment)

        // The step's continue button, the one MaterialButton of its layout.
        val root = description!!.requireView() as ViewGroup
        (0 until root.childCount).map(root::getChildAt).first { it is MaterialButton }.performClick()
        // Idles again so that the transaction replacing the description with the questions step
        // runs.
        ShadowLooper.idleMainLooper()

        assertTrue(flow.childFragmentManager.findFragmentById(R.id.fragmentContainer) is TirednessFragment)
    }

    /**
     * Flattens the view tree depth-first, with the view itself first, so buttons and answers are
     * found at any depth.
     */
    private fun View.all(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    /**
     * Searches child fragments recursively and takes the first question fragment at any depth. It
     * returns null unless that fragment is resumed, so a question on its way out is not taken for
     * the current one.
     */
    private fun Fragment.questionStep(): AssessmentQuestionFragment? =
        childFragmentManager.fragments.firstNotNullOfOrNull {
            it as? AssessmentQuestionFragment ?: it.questionStep()
        }?.takeIf { it.isResumed }

    @Test
    fun tenAnswersOfNeverEndOnTheSummaryForTheLightLevel() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(TirednessQuizEntryActivity::class.java, TirednessQuizEntryActivity.createIntent(app))
            .setup().get()
        ShadowLooper.idleMainLooper()
        val flow = activity.supportFragmentManager.findFragmentById(R.id.content)!!
        val description = flow.childFragmentManager.findFragmentById(R.id.fragmentContainer)!!
        // The same continue button as in the first test, found here at any depth of the step's
        // layout.
        description.requireView().all().first { it is MaterialButton }.performClick()

        // Each question: the user taps its last answer ("never", one point); the tenth, which shows a
        // link besides its answers, is then confirmed with its button.
        var previous: AssessmentQuestionFragment? = null
        repeat(10) {
            // previous is compared by identity, so the wait goes on until a different, resumed
            // question fragment appears.
            val question = host.waitFor { flow.questionStep()?.takeIf { it !== previous } }
            assertNotNull(question)
            // single fails unless the question holds exactly one QuestionnaireView.
            val answers = question!!.requireView().all().filterIsInstance<QuestionnaireView>().single()
            // The container itself is excluded, and the last clickable view inside it in
            // depth-first order is the one tapped.
            answers.all().last { it !== answers && it.isClickable }.performClick()
            // it is the zero-based round, so 9 is the tenth question.
            if (it == 9) {
                // The confirm button is the one shown MaterialButton that does not sit directly
                // inside the answers view.
                question.requireView().all().single { v -> v is MaterialButton && v.isShown && v.parent !== answers }.performClick()
            }
            previous = question
        }

        // The calculation step runs its progress, then the summary shows the level of ten points.
        val summary = host.waitFor(20_000) {
            flow.childFragmentManager.findFragmentById(R.id.fragmentContainer) as? TwelfthScreen
        }
        assertNotNull(summary)
        val toolbar = summary!!.requireView().findViewById<MaterialToolbar>(R.id.topAppBar)
        // The summary is identified by its toolbar title string for the level that ten answers
        // produce.
        assertEquals(app.getString(R.string.tiredness_assessment_active_title), toolbar.title.toString())
    }
}
