/*
 * Checks that answering the first tiredness question moves the assessment flow on to the second
 * question. It starts the entry activity and marks the description step complete by setting the
 * step result on the flow fragment's child manager. It then finds the resumed question fragment by
 * searching the fragment tree and reads its title. Last, it clicks the first clickable answer and
 * waits for a different question fragment.
 */
package assessmentquestion

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import assessment.Assessment
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.assessments.entry.ui.AssessmentEntryActivity
import com.gartavio.womancalendar.onboarding.common.question.extras.QuestionnaireView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import scope.ScopeResult

@RunWith(RobolectricTestRunner::class)
class AssessmentQuestionFragmentTest {

    /**
     * Searches child fragment managers depth first and takes the first question fragment found; if
     * that fragment is not resumed the result is null, and no further fragments are searched.
     */
    private fun Fragment.questionStep(): AssessmentQuestionFragment? =
        childFragmentManager.fragments.firstNotNullOfOrNull {
            it as? AssessmentQuestionFragment ?: it.questionStep()
        }?.takeIf { it.isResumed }

    /**
     * Lists this view and all its descendants in pre-order, so the first TextView is the topmost
     * in layout order.
     */
    private fun View.all(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    private fun AssessmentQuestionFragment.title(): String =
        requireView().all().filterIsInstance<TextView>().first().text.toString()

    @Test
    fun answeringTheFirstTirednessQuestionShowsTheSecond() {
        val app = RuntimeEnvironment.getApplication()
        val intent = AssessmentEntryActivity.createIntent(app, Assessment.TIREDNESS)
        val activity = Robolectric.buildActivity(AssessmentEntryActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val flow = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!
        // The description step is done; the questions follow.
        flow.childFragmentManager.setFragmentResult(
            "on_boarding_step_request",
            Bundle().apply { putSerializable("on_boarding_step_result", ScopeResult.Completed()) }
        )

        val first = host.waitFor { flow.questionStep() }
        assertNotNull(first)
        assertEquals(app.getString(R.string.tiredness_assessment_emotionally_tired), first!!.title())

        // The user taps the first answer ("constantly").
        val answers = first.requireView().all().filterIsInstance<QuestionnaireView>().single()
        answers.all().first { it !== answers && it.isClickable }.performClick()

        // The wait needs a different fragment instance, otherwise the still-resumed first question
        // would satisfy it at once.
        val second = host.waitFor { flow.questionStep()?.takeIf { it !== first } }
        assertNotNull(second)
        assertEquals(app.getString(R.string.tiredness_assessment_problems_sleeping), second!!.title())
    }
}
