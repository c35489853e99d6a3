/*
 * Fragment that runs the PCOS assessment, turning each AssessmentQuestion step into an
 * AssessmentQuestionView screen. Each screen gets the step's symptom, the matching PcosSteps
 * content and the step's own toolbar config. Dagger fills presenterProvider in onAttach, and
 * moxyPresenter later calls that provider to build the PCOSFlowPresenter, so injection has to run
 * first. The same presenter is also handed out as the scope presenter. close reports success to
 * the calling activity and finishes it.
 */
package app.di.pcos

import android.app.Activity
import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.annotation.MethodMarker
import app.onboarding.base.OnBoardingStepFragment
import app.onboarding.bundles.OnBoardingStepFragment.Companion.createArguments
import app.onboarding.step2.AssessmentQuestion
import app.onboarding.step2.PcosSteps
import app.onboarding.stepfragment.AssessmentQuestionView
import app.onboarding.toolbar.OnBoardingToolbarConfig
import app.onboarding.view2.StatementView2
import com.gartavio.womancalendar.onboarding.assessments.step.questions.pcos.mvp.PCOSFlowPresenter
import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter

/**
 * Hosts the PCOS assessment: each AssessmentQuestion step is shown as an AssessmentQuestionView
 * filled with the matching PcosSteps content.
 */
class PcosFlowFragment : OnBoardingStepFragment<AssessmentQuestion>(), StatementView2 {

    companion object Factory {
        /**
         * Builds the fragment with only toolbar arguments; a null config is accepted and passed
         * straight to createArguments.
         */
        @MethodMarker
        fun newInstance(toolbarConfig: OnBoardingToolbarConfig?) =
            PcosFlowFragment()
                .apply {
                    // Setting arguments before the fragment is returned keeps them in place if the
                    // system later recreates the fragment.
                    arguments = createArguments(toolbarConfig)
                }
    }

    /**
     * Set by AndroidSupportInjection in onAttach; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenterProvider: Provider<PCOSFlowPresenter>

    /**
     * The lambda runs only when moxy needs a new presenter, so it depends on the injection done in
     * onAttach.
     */
    override val presenter: PCOSFlowPresenter by moxyPresenter { presenterProvider.get() }

    /**
     * Ends the whole host activity with RESULT_OK rather than just leaving this fragment, so the
     * caller sees the flow as completed.
     */
    override fun close() {
        requireActivity().apply {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Returns the same PCOSFlowPresenter, typed as an OnBoardingScopePresenter.
     */
    fun getScopePresenter(): OnBoardingScopePresenter<*, *> = presenter

    /**
     * Casts the binding root, so it throws ClassCastException if the layout root is not a
     * ConstraintLayout.
     */
    fun getToolbarContainer(): ConstraintLayout = binding.root as ConstraintLayout

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach makes presenterProvider ready before the rest of attach
        // and any presenter creation.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Used as an expression with only is-branches and no else, this when must cover every
     * AssessmentQuestion subtype, so a new subtype stops compiling until it gets a branch here.
     */
    override fun createStepFragment(step: AssessmentQuestion): Fragment = when (step) {
        is AssessmentQuestion.LongCyclesQuestion -> {
            // For example, a LongCyclesQuestion opens a view with its symptom,
            // PcosSteps.longCyclesStep and its own toolbarConfig.
            AssessmentQuestionView.newInstance(
                step.symptom,
                PcosSteps.longCyclesStep,
                step.toolbarConfig
            )
        }
        is AssessmentQuestion.UnpredictableQuestion -> {
            AssessmentQuestionView.newInstance(
                step.symptom,
                PcosSteps.unpredictableStep,
                step.toolbarConfig
            )
        }

        is AssessmentQuestion.HairLossQuestion -> {
            AssessmentQuestionView.newInstance(
                step.symptom,
                PcosSteps.hairLossStep,
                step.toolbarConfig
            )
        }
        is AssessmentQuestion.HairGrowthQuestion -> {
            AssessmentQuestionView.newInstance(
                step.symptom,
                PcosSteps.hairGrowthStep,
                step.toolbarConfig
            )
        }
        is AssessmentQuestion.AcneQuestion -> {
            AssessmentQuestionView.newInstance(
                step.symptom,
                PcosSteps.acneStep,
                step.toolbarConfig
            )
        }
        is AssessmentQuestion.WeightQuestion -> {
            AssessmentQuestionView.newInstance(
                step.symptom,
                PcosSteps.weightStep,
                step.toolbarConfig
            )
        }
        is AssessmentQuestion.WeightGainQuestion -> {
            AssessmentQuestionView.newInstance(
                step.symptom,
                PcosSteps.weightGainStep,
                step.toolbarConfig
            )
        }
        is AssessmentQuestion.RelativesQuestion -> {
            AssessmentQuestionView.newInstance(
                step.symptom,
                PcosSteps.relativesStep,
                step.toolbarConfig
            )
        }
        is AssessmentQuestion.ConceivingProblemsQuestion -> {
            AssessmentQuestionView.newInstance(
                step.symptom,
                PcosSteps.conceivingStep,
                step.toolbarConfig
            )
        }
        is AssessmentQuestion.MaleHormonesQuestion -> {
            AssessmentQuestionView.newInstance(
                step.symptom,
                PcosSteps.maleHormonesStep,
                step.toolbarConfig
            )
        }
        is AssessmentQuestion.UltrasoundQuestion -> {
            AssessmentQuestionView.newInstance(
                step.symptom,
                PcosSteps.ultrasoundStep,
                step.toolbarConfig
            )
        }

    }

}
