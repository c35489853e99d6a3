/*
 * Maps each AssessmentResult step of the PCOS flow to the fragment that shows it. The same
 * injected Moxy presenter serves as this fragment's presenter and as its scope presenter. A
 * provider that Injector fills in onAttach builds the presenter, and close ends the hosting
 * activity with RESULT_OK.
 */
package app.onboarding.assessment

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import injection.Injector
import onboarding3.OnBoardingStepFragment
import app.assessment.AssessmentResult
import app.pcos.summary.PCOSSummaryStepFragment
import assessment.Assessment
import assessment2.AssessmentCalculationFragment
import base.BaseToolbarFragment
import com.gartavio.womancalendar.onboarding.assessments.flow.pcos.mvp.PCOSMainFlowPresenter
import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter
import flow.ToolbarConfig
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import onboarding.assessments.pcos.ObdeRenStepFragment
import pcos.injection.PcosFlowFragment
import pcosview.PcosFlowView

/**
 * Hosts the PCOS assessment: the questions, the calculation and the summary for the points.
 */
class PcosMainFlowFragment : OnBoardingStepFragment<AssessmentResult>(), PcosFlowView {

    companion object {

        @JvmStatic
        fun newInstance(
            toolbarConfig: ToolbarConfig?
        ): PcosMainFlowFragment =
            PcosMainFlowFragment().apply {
                // A null toolbarConfig is passed on as it is.
                arguments = BaseToolbarFragment.createArguments(toolbarConfig)
            }
    }

    @Inject
    lateinit var presenterProvider: Provider<PCOSMainFlowPresenter>

    /**
     * Created lazily from the provider, so it needs the injection in onAttach to have run first.
     */
    override val presenter: PCOSMainFlowPresenter by moxyPresenter { presenterProvider.get() }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so the provider is set before anything can read
        // the presenter.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun getScopePresenter(): OnBoardingScopePresenter<AssessmentResult, *> {
        return presenter
    }

    override fun getRootLayout(): Nothing? = null

    /**
     * Only the question block carries a toolbar config; the other steps show none.
     */
    override fun createStepFragment(step: AssessmentResult): Fragment? {
        // The when has no else branch, so every AssessmentResult case is covered here, and each
        // one yields a fragment.
        return when (step) {
            is AssessmentResult.Description -> ObdeRenStepFragment.newInstance(null)
            is AssessmentResult.AssessmentBlock -> PcosFlowFragment.newInstance(step.state)
            is AssessmentResult.Calculation -> AssessmentCalculationFragment.newInstance(Assessment.PCOS, step.state)
            is AssessmentResult.Summary -> PCOSSummaryStepFragment.newInstance(step.resultPoints, null)
        }
    }

    override fun close() {
        requireActivity().apply {
            // The result is set before finish so the caller receives RESULT_OK.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
