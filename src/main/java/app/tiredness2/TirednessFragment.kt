/*
 * Shows the tiredness assessment as an onboarding step. It maps each of the ten TirednessFlowStep
 * cases to an AssessmentQuestionFragment for Assessment.TIREDNESS, carrying that question's
 * toolbar converted from OnBoardingToolbarConfig to ToolbarConfig. The presenter comes from the
 * injected Provider through Moxy, and the same instance is handed to the base class as its scope
 * presenter. When the flow view is told to close, the hosting activity gets RESULT_OK and
 * finishes. newInstance stores the incoming toolbar config in the fragment arguments.
 */
package app.tiredness2

import android.app.Activity
import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.annotation.MethodMarker
import injection.Injector
import app.onboarding.bundles.OnBoardingStepFragment.Companion as ToolbarArguments
import onboarding3.OnBoardingStepFragment
import assessment.Assessment
import assessmentquestion.AssessmentQuestionFragment
import flow.ToolbarConfig
import app.onboarding.toolbar.OnBoardingToolbarConfig
import com.gartavio.womancalendar.onboarding.assessments.step.questions.tiredness.mvp.TirednessFlowPresenter
import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import onboarding.tiredness.questions.TirednessQuestion
import onboarding.tiredness.questions.TirednessQuestions
import tirednessflow.TirednessFlowView
import tirednesssteps.TirednessFlowStep

/**
 * Hosts the tiredness questionnaire and turns each TirednessFlowStep into an AssessmentQuestionFragment page
 * with the matching TirednessQuestion's toolbar.
 */
class TirednessFragment : OnBoardingStepFragment<TirednessFlowStep>(), TirednessFlowView {
    /**
     * Moxy builds this through providePresenter and keeps the instance across configuration
     * changes rather than asking the provider again.
     */
    override val presenter: TirednessFlowPresenter by moxyPresenter { providePresenter() }

    /**
     * Filled by Injector.inject in onAttach; because it is lateinit, reading it before then
     * throws.
     */
    @Inject
    lateinit var presenterProvider: Provider<TirednessFlowPresenter>

    /**
     * Reports RESULT_OK to whoever started the activity, then finishes it, so the whole host
     * closes, not just this fragment.
     */
    override fun close() {
        requireActivity().run {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Gives the base class the root ConstraintLayout of the inherited view binding.
     */
    override fun getRootLayout(): ConstraintLayout = binding.rootLayout

    /**
     * A Provider may return a new instance on every get(), so calling this outside the
     * moxyPresenter delegate could create a second presenter.
     */
    private fun providePresenter(): TirednessFlowPresenter {
        return presenterProvider.get()
    }

    /**
     * The when has no else branch, so a new TirednessFlowStep subtype will not compile until it is
     * mapped here.
     */
    override fun createStepFragment(step: TirednessFlowStep): Fragment {
        // Every branch passes Assessment.TIREDNESS; only the question and its toolbar change. For
        // example, FirstStep pairs emotionallyTiredQuestion() with the toolbar of
        // EmotionallyTiredQuestion, and SecondStep pairs sleepTroubleQuestion() with
        // SleepTroubleQuestion's toolbar.
        return when (step) {
            is TirednessFlowStep.FirstStep -> {
                AssessmentQuestionFragment.newInstance(
                    Assessment.TIREDNESS,
                    TirednessQuestions.emotionallyTiredQuestion(),
                    TirednessQuestion.EmotionallyTiredQuestion.toolbarConfig.toToolbarConfig()
                )
            }

            is TirednessFlowStep.SecondStep -> {
                AssessmentQuestionFragment.newInstance(
                    Assessment.TIREDNESS,
                    TirednessQuestions.sleepTroubleQuestion(),
                    TirednessQuestion.SleepTroubleQuestion.toolbarConfig.toToolbarConfig()
                )
            }

            is TirednessFlowStep.ThirdStep -> {
                AssessmentQuestionFragment.newInstance(
                    Assessment.TIREDNESS,
                    TirednessQuestions.irritationQuestion(),
                    TirednessQuestion.IrritationQuestion.toolbarConfig.toToolbarConfig()
                )
            }

            is TirednessFlowStep.FourthStep -> {
                AssessmentQuestionFragment.newInstance(
                    Assessment.TIREDNESS,
                    TirednessQuestions.sleepyDuringTheDayQuestion(),
                    TirednessQuestion.SleepyDuringTheDayQuestion.toolbarConfig.toToolbarConfig()
                )
            }

            is TirednessFlowStep.FifthStep ->
                AssessmentQuestionFragment.newInstance(
                    Assessment.TIREDNESS,
                    TirednessQuestions.noStrengthQuestion(),
                    TirednessQuestion.NoStrengthQuestion.toolbarConfig.toToolbarConfig()
                )

            is TirednessFlowStep.SixthStep -> {
                AssessmentQuestionFragment.newInstance(
                    Assessment.TIREDNESS,
                    TirednessQuestions.procrastinateQuestion(),
                    TirednessQuestion.ProcrastinateQuestion.toolbarConfig.toToolbarConfig()
                )
            }

            is TirednessFlowStep.SeventhStep -> {
                AssessmentQuestionFragment.newInstance(
                    Assessment.TIREDNESS,
                    TirednessQuestions.thoughtsTroubleQuestion(),
                    TirednessQuestion.ThoughtsTroubleQuestion.toolbarConfig.toToolbarConfig()
                )
            }

            is TirednessFlowStep.EighthStep -> {
                // Here the factory name and the TirednessQuestion member differ
                // (concentrationQuestion versus ConcentrationProblemQuestion), so match them by
                // question when editing.
                AssessmentQuestionFragment.newInstance(
                    Assessment.TIREDNESS,
                    TirednessQuestions.concentrationQuestion(),
                    TirednessQuestion.ConcentrationProblemQuestion.toolbarConfig.toToolbarConfig()
                )
            }

            is TirednessFlowStep.NinthStep ->
                AssessmentQuestionFragment.newInstance(
                    Assessment.TIREDNESS,
                    TirednessQuestions.lackOfEnergyQuestion(),
                    TirednessQuestion.LackOfEnergyQuestion.toolbarConfig.toToolbarConfig()
                )

            is TirednessFlowStep.TenthStep ->
                AssessmentQuestionFragment.newInstance(
                    Assessment.TIREDNESS,
                    TirednessQuestions.hardTimeQuestion(),
                    TirednessQuestion.HardTimeQuestion.toolbarConfig.toToolbarConfig()
                )
        }
    }

    /**
     * Returns the same Moxy-managed presenter, seen by the base class as an
     * OnBoardingScopePresenter over TirednessFlowStep.
     */
    override fun getScopePresenter(): OnBoardingScopePresenter<TirednessFlowStep, *> {
        return presenter
    }

    companion object {
        @MethodMarker
        fun newInstance(toolbarConfig: OnBoardingToolbarConfig?): TirednessFragment {
            return TirednessFragment().apply {
                arguments = ToolbarArguments.createArguments(toolbarConfig)
            }
        }
    }

    /**
     * The question screen's toolbar keeps the question's back navigation and transparency.
     */
    private fun OnBoardingToolbarConfig.toToolbarConfig(): ToolbarConfig = ToolbarConfig(
        backNavigation = if (backNavigation == OnBoardingToolbarConfig.BackNavigation.NONE) {
            // Every BackNavigation value other than NONE becomes BACK, so any difference between
            // those other values is lost in the question's toolbar.
            ToolbarConfig.BackNavigation.NONE
        } else {
            ToolbarConfig.BackNavigation.BACK
        },
        isTransparent = isTransparent
    )

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that presenterProvider is set before the base
        // class or the Moxy delegate can ask for the presenter.
        Injector.inject(this)
        super.onAttach(context)
    }
}
