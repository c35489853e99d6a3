/*
 * Runs the KOTEX assessment in its entry activity and answers each of three questions with its
 * first clickable answer. It then checks that the summary step shows the moderato image. The
 * helpers flatten a view tree and search nested child fragment managers for the question or
 * summary fragment. Each round waits for a question fragment other than the one just answered, so
 * the same step is never clicked twice.
 */
package kotex

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import assessment.Assessment
import assessmentquestion.AssessmentQuestionFragment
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import ui.kotex.summary.ZalviRexStepFragment

@RunWith(RobolectricTestRunner::class)
class KotexAssessmentTest {

    /**
     * Returns the view followed by all its descendants, depth first. A group with two leaf
     * children gives three views.
     */
    private fun View.all(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    /**
     * Searches child fragments depth first and keeps the first question found. It returns null
     * when that question is not resumed, for example while it is being replaced, and does not go
     * on to look further.
     */
    private fun Fragment.questionStep(): AssessmentQuestionFragment? =
        childFragmentManager.fragments.firstNotNullOfOrNull {
            it as? AssessmentQuestionFragment ?: it.questionStep()
        }?.takeIf { it.isResumed }

    private fun Fragment.summaryStep(): ZalviRexStepFragment? =
        childFragmentManager.fragments.firstNotNullOfOrNull { it as? ZalviRexStepFragment ?: it.summaryStep() }

    @Test
    fun threeLightAnswersShowTheModeratoSummary() {
        val app = RuntimeEnvironment.getApplication()
        val intent = AssessmentEntryActivity.createIntent(app, Assessment.KOTEX)
        val activity = Robolectric.buildActivity(AssessmentEntryActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val flow = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!

        // Each of the three questions: the user taps its first answer, "light".
        var previous: AssessmentQuestionFragment? = null
        repeat(3) {
            // The identity check skips the question answered in the last round until the flow has
            // moved on.
            val question = host.waitFor { flow.questionStep()?.takeIf { it !== previous } }
            assertNotNull(question)
            // single() fails the test if the question shows no QuestionnaireView or more than one.
            val answers = question!!.requireView().all().filterIsInstance<QuestionnaireView>().single()
            // The container itself is left out, so the first clickable descendant is the first
            // answer.
            answers.all().first { it !== answers && it.isClickable }.performClick()
            ShadowLooper.idleMainLooper()
            previous = question
        }

        val summary = host.waitFor { flow.summaryStep()?.takeIf { it.isResumed } }
        assertNotNull(summary)
        // A createdFromResId of 0 means the drawable was not loaded from a resource. The first
        // image loaded from a resource is taken as the summary image.
        val image = summary!!.requireView().all().filterIsInstance<ImageView>().first { shadowOf(it.drawable).createdFromResId != 0 }
        assertEquals(R.drawable.img_kotex_test_moderato, shadowOf(image.drawable).createdFromResId)
    }
}
