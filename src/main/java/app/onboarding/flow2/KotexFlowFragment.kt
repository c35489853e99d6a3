package app.onboarding.flow2

import android.app.Activity
import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import assessmentquestion.AssessmentQuestionFragment
import com.gartavio.womancalendar.onboarding.assessments.step.questions.kotex.mvp.KotexFlowPresenter
import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter
import javax.inject.Inject
import kotex.KotexFlowStep
import kotex.KotexQuestions
import kotexflow.KotexFlowView
import moxy.ktx.moxyPresenter
import flow.ToolbarConfig
import onboarding3.OnBoardingStepFragment
import base.BaseToolbarFragment

class KotexFlowFragment : OnBoardingStepFragment<KotexFlowStep>(), KotexFlowView {

    @Inject lateinit var presenterProvider: nj0.a_2<KotexFlowPresenter>

    /**
     * Moxy creates the presenter lazily from the provider, so injection in onAttach must run
     * before the presenter is first read.
     */
    override val presenter: KotexFlowPresenter by moxyPresenter { presenterProvider.get() }

    override fun getRootLayout(): ConstraintLayout = binding.clRoot

    /**
     * All three steps use the same question fragment and differ only in which question set they
     * load.
     */
    override fun createStepFragment(step: KotexFlowStep): Fragment =
        when (step) {
            is KotexFlowStep.FirstQuestion -> AssessmentQuestionFragment.newInstance(
                step.config,
                KotexQuestions.first(),
                step.payload
            )

            is KotexFlowStep.SecondQuestion -> AssessmentQuestionFragment.newInstance(
                step.config,
                KotexQuestions.second(),
                step.payload
            )

            is KotexFlowStep.ThirdQuestion -> AssessmentQuestionFragment.newInstance(
                step.config,
                KotexQuestions.third(),
                step.payload
            )
        }

    /**
     * RESULT_OK tells the launching activity that the flow finished rather than being abandoned.
     */
    override fun close() {
        val activity = requireActivity()
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    override fun onAttach(context: Context) {
        // Dependencies are injected before the fragment attaches
        xh0.a_2.b(this)
        super.onAttach(context)
    }

    /**
     * The scope presenter is this same Moxy-held instance, so both roles share one presenter and
     * its state.
     */
    override fun createPresenter(): OnBoardingScopePresenter = presenter

    companion object {
        /**
         * The toolbar config goes into the arguments bundle, so it is restored when the fragment
         * is recreated.
         */
        fun newInstance(toolbarConfig: ToolbarConfig): KotexFlowFragment {
            return KotexFlowFragment().apply {
                arguments = BaseToolbarFragment.Builder.createArguments(toolbarConfig)
            }
        }
    }
}
