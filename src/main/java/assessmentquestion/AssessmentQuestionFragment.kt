/*
 * Shows an onboarding question tied to one Assessment, getting its presenter through moxy from an
 * injected Provider. newInstance builds the base question arguments and adds the assessment under
 * param_assessment. onViewCreated reads the assessment back and passes it to the presenter.
 * Injection happens in onAttach because the presenter delegate calls presenterProvider.get(),
 * which needs the injected provider in place.
 */
package assessmentquestion

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import assessment.Assessment
import a10.QuestionView as AssessmentQuestionView
import com.gartavio.womancalendar.onboarding.assessments.step.questions.base.mvp.AssessmentQuestionPresenter
import com.gartavio.womancalendar.onboarding.common.question.mvp.AbstractQuestionPresenter
import javax.inject.Provider
import injection.FragmentInjector
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import question.OnboardingQuestionFragment
import question.OnboardingQuestion
import flow.ToolbarConfig

class AssessmentQuestionFragment : OnboardingQuestionFragment(), AssessmentQuestionView {

    @Inject
    lateinit var presenterProvider: Provider<AssessmentQuestionPresenter>

    override val presenter: AssessmentQuestionPresenter by moxyPresenter { presenterProvider.get() }

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach makes presenterProvider available before the base
        // lifecycle continues.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The assessment is handed over after the base view setup and again on every view
        // creation, so a recreated view passes it again.
        presenter.setAssessment(readAssessmentArgument())
    }

    /**
     * Exposes the same presenter to the base class as its question presenter.
     */
    override fun getQuestionPresenter(): AbstractQuestionPresenter<*> {
        return presenter
    }

    /**
     * Missing arguments, or a missing or null entry, fall back to Assessment.TIREDNESS. On API 33
     * and above the type-checked getSerializable overload is used. Older versions use the
     * deprecated untyped call with a cast.
     */
    private fun readAssessmentArgument(): Assessment {
        return arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("param_assessment", Assessment::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("param_assessment") as Assessment?
            }
        } ?: Assessment.TIREDNESS
    }

    companion object {

        fun newInstance(
            assessment: Assessment,
            questionnaire: OnboardingQuestion,
            toolbarConfig: ToolbarConfig?
        ): AssessmentQuestionFragment {
            val fragment = AssessmentQuestionFragment()
            // The assessment is added to the bundle from the base class, under the same key that
            // readAssessmentArgument reads.
            fragment.arguments = OnboardingQuestionFragment.buildArguments(questionnaire, toolbarConfig)
                .apply { putSerializable("param_assessment", assessment) }
            return fragment
        }
    }
}
