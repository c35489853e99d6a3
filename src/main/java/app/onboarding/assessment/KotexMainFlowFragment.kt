package app.onboarding.assessment

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import injection.Injector
import app.dialog.DialogView
import app.onboarding.bundles.OnBoardingStepFragment.Companion as ToolbarArguments
import onboarding3.OnBoardingStepFragment
import app.onboarding.content.ContentStepFragment
import app.onboarding.kotexfinish.KotexFinishStepFragment
import app.onboarding.model.Step
import app.onboarding.toolbar.OnBoardingToolbarConfig
import com.gartavio.womancalendar.onboarding.assessments.flow.kotex.mvp.KotexMainFlowPresenter
import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import ui.kotex.summary.ZalviRexStepFragment

class KotexMainFlowFragment : OnBoardingStepFragment<Step>(), DialogView {

    companion object {

        @JvmStatic
        fun newInstance(
            toolbarConfig: OnBoardingToolbarConfig
        ): KotexMainFlowFragment =
            KotexMainFlowFragment().apply {
                // The toolbar config travels in the arguments bundle, so it survives fragment
                // recreation.
                arguments = ToolbarArguments.createArguments(toolbarConfig)
            }
    }

    @Inject
    lateinit var presenterProvider: Provider<KotexMainFlowPresenter>

    /**
     * The presenter is created lazily from the provider, so presenterProvider must be injected
     * before first access.
     */
    override val presenter: KotexMainFlowPresenter by moxyPresenter { presenterProvider.get() }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the provider is ready before the base class's
        // attach work.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun getScopePresenter(): OnBoardingScopePresenter {
        return presenter
    }

    override fun getToolbarContainer(): Nothing? = null

    override fun createStepFragment(step: Step): Fragment {
        // This when has no else, so adding a Step subtype breaks compilation until it is mapped
        // here.
        return when (step) {
            is Step.Content -> ContentStepFragment.newInstance(step.details)
            is Step.Summary -> ZalviRexStepFragment.newInstance(step.phases, step.toolbarConfig)
            is Step.Finish -> KotexFinishStepFragment.newInstance(step.toolbarConfig)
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
