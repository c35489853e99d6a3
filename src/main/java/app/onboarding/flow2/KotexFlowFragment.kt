/*
 * Hosts the three-step KOTEX onboarding flow. The injected presenter provider feeds a moxy
 * presenter, which also acts as the onboarding scope presenter. The base step fragment asks
 * createStepFragment for each step's question screen. When the flow ends, close returns RESULT_OK
 * to the activity and finishes it.
 */
package app.onboarding.flow2

import android.app.Activity
import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import assessment.Assessment
import assessmentquestion.AssessmentQuestionFragment
import com.gartavio.womancalendar.onboarding.assessments.step.questions.kotex.mvp.KotexFlowPresenter
import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter
import javax.inject.Inject
import javax.inject.Provider
import injection.Injector
import kotexsteps.KotexFlowStep
import kotex.KotexQuestions
import scoped.ScopedView as KotexFlowView
import moxy.ktx.moxyPresenter
import flow.ToolbarConfig
import onboarding3.OnBoardingStepFragment
import base.BaseToolbarFragment

class KotexFlowFragment : OnBoardingStepFragment<KotexFlowStep>(), KotexFlowView {

    /**
     * This is a Provider, so a new presenter is made only when moxy asks for one.
     */
    @Inject lateinit var presenterProvider: Provider<KotexFlowPresenter>

    /**
     * The delegate calls presenterProvider.get(), so injection in onAttach must run before the
     * presenter is first read.
     */
    override val presenter: KotexFlowPresenter by moxyPresenter { presenterProvider.get() }

    override fun getRootLayout(): ConstraintLayout = binding.rootLayout

    /**
     * Each step maps to a KOTEX question screen with its matching question set. The exhaustive
     * when makes a new KotexFlowStep subtype fail to compile until it is mapped here.
     */
    override fun createStepFragment(step: KotexFlowStep): Fragment =
        when (step) {
            is KotexFlowStep.FirstStep -> AssessmentQuestionFragment.newInstance(
                Assessment.KOTEX,
                KotexQuestions.first(),
                null
            )

            is KotexFlowStep.SecondStep -> AssessmentQuestionFragment.newInstance(
                Assessment.KOTEX,
                KotexQuestions.second(),
                null
            )

            is KotexFlowStep.ThirdStep -> AssessmentQuestionFragment.newInstance(
                Assessment.KOTEX,
                KotexQuestions.third(),
                null
            )
        }

    /**
     * The result is set before finish so the caller receives RESULT_OK.
     */
    override fun close() {
        val activity = requireActivity()
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    override fun onAttach(context: Context) {
        // Dependencies are injected before the fragment attaches
        Injector.inject(this)
        super.onAttach(context)
    }

    /**
     * The same presenter instance is returned, so scope and flow share one state.
     */
    override fun getScopePresenter(): OnBoardingScopePresenter<KotexFlowStep, *> = presenter

    companion object {
        /**
         * The toolbar config travels in the fragment arguments and is read back after recreation.
         */
        fun newInstance(toolbarConfig: ToolbarConfig?): KotexFlowFragment {
            return KotexFlowFragment().apply {
                arguments = BaseToolbarFragment.createArguments(toolbarConfig)
            }
        }
    }
}
