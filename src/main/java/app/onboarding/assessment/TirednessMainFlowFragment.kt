/*
 * The presenter is built through the injected provider and kept by Moxy. It drives the flow as
 * this fragment's scope presenter. For each ContentBlock the presenter emits, createStepFragment
 * picks the child fragment to show, and close ends the hosting activity. The toolbar config
 * reaches the fragment only through its arguments, so newInstance is the way to set it.
 */
package app.onboarding.assessment

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import injection.Injector
import onboarding3.OnBoardingStepFragment
import app.view.close.CloseView
import base.BaseToolbarFragment
import com.gartavio.womancalendar.onboarding.assessments.flow.tiredness.mvp.TirednessMainFlowPresenter
import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter
import flow.ToolbarConfig
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import assessment.Assessment
import assessment2.AssessmentCalculationFragment
import app.tiredness2.TirednessFragment
import onboarding.assessments.tiredness.TirednessAssessmentDescriptionStepFragment
import r20.ContentBlock
import twelfth.TwelfthScreen

/**
 * Hosts the tiredness assessment: the description, the questions, the calculation and the summary
 * for the score.
 */
class TirednessMainFlowFragment : OnBoardingStepFragment<ContentBlock>(), CloseView {

    companion object {

        @JvmStatic
        fun newInstance(
            toolbarConfig: ToolbarConfig?
        ): TirednessMainFlowFragment =
            TirednessMainFlowFragment().apply {
                // Stored in the arguments so it is restored when the fragment is recreated.
                arguments = BaseToolbarFragment.createArguments(toolbarConfig)
            }
    }

    @Inject
    lateinit var presenterProvider: Provider<TirednessMainFlowPresenter>

    /**
     * Moxy creates this lazily on first access and keeps it across configuration changes instead
     * of rebuilding it.
     */
    override val presenter: TirednessMainFlowPresenter by moxyPresenter { presenterProvider.get() }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the provider is ready before the base class's
        // attach work.
        Injector.inject(this)
        super.onAttach(context)
    }

    /**
     * Returns the same presenter, so the base class and this fragment share one instance.
     */
    override fun getScopePresenter(): OnBoardingScopePresenter<ContentBlock, *> {
        return presenter
    }

    override fun getRootLayout(): Nothing? = null

    override fun createStepFragment(step: ContentBlock): Fragment? {
        // The when has no else branch, so a new ContentBlock subtype fails to compile here until
        // it is mapped. Only the HeadingBlock case passes data from the step, its score.
        return when (step) {
            is ContentBlock.DividerBlock -> TirednessAssessmentDescriptionStepFragment.newInstance(null)
            is ContentBlock.ImageBlock -> TirednessFragment.newInstance(null)
            is ContentBlock.BulletList -> AssessmentCalculationFragment.newInstance(Assessment.TIREDNESS, null)
            is ContentBlock.HeadingBlock -> TwelfthScreen.newInstance(step.score, null)
        }
    }

    override fun close() {
        requireActivity().apply {
            // The result is set before finish so the calling activity receives RESULT_OK.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
