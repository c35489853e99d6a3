package app.tiredness2

import android.app.Activity
import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.annotation.MethodMarker
import injection.Injector
import app.onboarding.bundles.OnBoardingStepFragment.Companion as ToolbarArguments
import onboarding3.OnBoardingStepFragment
import app.onboarding.stepfragment.AssessmentQuestionView
import app.onboarding.toolbar.OnBoardingToolbarConfig
import com.gartavio.womancalendar.onboarding.assessments.step.questions.tiredness.mvp.TirednessFlowPresenter
import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import onboarding.tiredness.questions.TirednessQuestion
import onboarding.tiredness.questions.TirednessQuestions

/**
 * Hosts the tiredness questionnaire and turns each TirednessQuestion step into an
 * AssessmentQuestionView page.
 */
class TirednessFragment : OnBoardingStepFragment<TirednessQuestion>(), TirednessView {
    /**
     * The presenter comes from presenterProvider, so it must not be requested before onAttach has
     * run injection.
     */
    override val presenter: TirednessFlowPresenter by moxyPresenter { providePresenter() }

    @Inject
    lateinit var presenterProvider: Provider<TirednessFlowPresenter>

    /**
     * Reports RESULT_OK to whoever started the host activity, then finishes it, ending the whole
     * flow.
     */
    override fun close() {
        requireActivity().run {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun getToolbarContainer(): ConstraintLayout = binding.clRoot

    private fun providePresenter(): TirednessFlowPresenter {
        return presenterProvider.get()
    }

    /**
     * The when has no else branch, so a new TirednessQuestion subtype will not compile until it is
     * mapped here.
     */
    override fun createStepFragment(step: TirednessQuestion): Fragment {
        return when (step) {
            is TirednessQuestion.EmotionallyTiredQuestion -> {
                // The toolbar config is read from the subtype's companion, not the step instance,
                // so every step of one type shares it.
                AssessmentQuestionView.newInstance(
                    step.assessmentType,
                    TirednessQuestions.emotionallyTiredQuestion,
                    TirednessQuestion.EmotionallyTiredQuestion.toolbarConfig
                )
            }

            is TirednessQuestion.SleepTroubleQuestion -> {
                AssessmentQuestionView.newInstance(
                    step.assessmentType,
                    TirednessQuestions.sleepTroubleQuestion,
                    TirednessQuestion.SleepTroubleQuestion.toolbarConfig
                )
            }

            is TirednessQuestion.IrritationQuestion -> {
                AssessmentQuestionView.newInstance(
                    step.assessmentType,
                    TirednessQuestions.irritationQuestion,
                    TirednessQuestion.IrritationQuestion.toolbarConfig
                )
            }

            is TirednessQuestion.SleepyDuringTheDayQuestion -> {
                AssessmentQuestionView.newInstance(
                    step.assessmentType,
                    TirednessQuestions.sleepyDuringTheDayQuestion,
                    TirednessQuestion.SleepyDuringTheDayQuestion.toolbarConfig
                )
            }

            is TirednessQuestion.NoStrengthQuestion ->
                AssessmentQuestionView.newInstance(
                    step.assessmentType,
                    TirednessQuestions.noStrengthQuestion,
                    TirednessQuestion.NoStrengthQuestion.toolbarConfig
                )

            is TirednessQuestion.ProcrastinateQuestion -> {
                AssessmentQuestionView.newInstance(
                    step.assessmentType,
                    TirednessQuestions.procrastinateQuestion,
                    TirednessQuestion.ProcrastinateQuestion.toolbarConfig
                )
            }

            is TirednessQuestion.ThoughtsTroubleQuestion -> {
                AssessmentQuestionView.newInstance(
                    step.assessmentType,
                    TirednessQuestions.thoughtsTroubleQuestion,
                    TirednessQuestion.ThoughtsTroubleQuestion.toolbarConfig
                )
            }

            is TirednessQuestion.ConcentrationProblemQuestion -> {
                AssessmentQuestionView.newInstance(
                    step.assessmentType,
                    TirednessQuestions.concentrationQuestion,
                    TirednessQuestion.ConcentrationProblemQuestion.toolbarConfig
                )
            }

            is TirednessQuestion.LackOfEnergyQuestion ->
                AssessmentQuestionView.newInstance(
                    step.assessmentType,
                    TirednessQuestions.lackOfEnergyQuestion,
                    TirednessQuestion.LackOfEnergyQuestion.toolbarConfig
                )

            is TirednessQuestion.HardTimeQuestion ->
                AssessmentQuestionView.newInstance(
                    step.assessmentType,
                    TirednessQuestions.hardTimeQuestion,
                    TirednessQuestion.HardTimeQuestion.toolbarConfig
                )
        }
    }

    /**
     * The flow presenter also serves as the onboarding scope presenter, so both roles share one
     * instance and its state.
     */
    override fun getScopePresenter(): OnBoardingScopePresenter {
        return presenter
    }

    companion object {
        @MethodMarker
        fun newInstance(toolbarConfig: OnBoardingToolbarConfig): TirednessFragment {
            return TirednessFragment().apply {
                // The toolbar config goes into the arguments Bundle, so it is still there when the
                // system recreates the fragment.
                arguments = ToolbarArguments.createArguments(toolbarConfig)
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so presenterProvider is set before any fragment
        // lifecycle code can create the presenter.
        Injector.inject(this)
        super.onAttach(context)
    }
}
