/*
 * Onboarding flow host that maps each KotexFlowStep to a child fragment and finishes the hosting
 * activity with RESULT_OK when closed. The presenter is created by Moxy from an injected Provider,
 * and that same presenter is returned as the scope presenter. Injection happens in onAttach before
 * super.onAttach, so presenterProvider is initialized before the moxyPresenter delegate can call
 * it. Each step's child fragment is created with a null toolbar config, while the host itself
 * takes its toolbar config as arguments through newInstance.
 */
package app.onboarding.assessment

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import injection.Injector
import onboarding3.OnBoardingStepFragment
import com.gartavio.womancalendar.onboarding.assessments.flow.kotex.mvp.KotexMainFlowPresenter
import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter
import flow.ToolbarConfig
import kotexstep.KotexFlowStep
import kotexview.KotexFlowView
import base.BaseToolbarFragment
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import app.onboarding.kotexfinish.KotexFinishStepFragment
import ui.kotex.summary.ZalviRexStepFragment
import app.onboarding.flow2.KotexFlowFragment

class KotexMainFlowFragment : OnBoardingStepFragment<KotexFlowStep>(), KotexFlowView {

    companion object {

        @JvmStatic
        fun newInstance(
            toolbarConfig: ToolbarConfig?
        ): KotexMainFlowFragment =
            KotexMainFlowFragment().apply {
                arguments = BaseToolbarFragment.createArguments(toolbarConfig)
            }
    }

    @Inject
    lateinit var presenterProvider: Provider<KotexMainFlowPresenter>

    override val presenter: KotexMainFlowPresenter by moxyPresenter { presenterProvider.get() }

    override fun onAttach(context: Context) {
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun getScopePresenter(): OnBoardingScopePresenter<KotexFlowStep, *> {
        return presenter
    }

    /**
     * Declared as Nothing?, so null is the only possible value and no layout resource is supplied.
     */
    override fun getRootLayout(): Nothing? = null

    override fun createStepFragment(step: KotexFlowStep): Fragment? {
        // This when has no else, so adding a KotexFlowStep subtype breaks compilation until it is mapped
        // here.
        return when (step) {
            is KotexFlowStep.Start -> KotexFlowFragment.newInstance(null)
            is KotexFlowStep.Result -> ZalviRexStepFragment.newInstance(step.value, null)
            is KotexFlowStep.End -> KotexFinishStepFragment.newInstance(null)
        }
    }

    /**
     * Calls requireActivity, so it throws if the fragment is not attached when close runs.
     */
    override fun close() {
        requireActivity().apply {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
