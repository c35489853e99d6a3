/*
 * Shows the feel-supported onboarding step and reports its outcome to the parent through the
 * Fragment Result API. The continue button calls the presenter's onContinue. showResult, the
 * FeelSupportedView command, turns a ScopeResult into a Bundle and posts it under
 * REQUEST_KEY_ON_BOARDING_STEP. Setup runs in order: injection in onAttach, inflation in
 * onCreateView, button wiring in onViewCreated.
 */
package app.onboarding.feelsupported

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.binding.ButtonCardBinding
import injection.Injector
import app.onboarding.bundles.OnBoardingStepFragment
import app.alrinex.AlriNexMarker
import app.onboarding.toolbar.OnBoardingToolbarConfig
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.app.step.feelSupported.mvp.FeelSupportedPresenter
import feelsupported.FeelSupportedView
import scope.ScopeResult
import stepresult.StepResultBundles
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter

class FeelSupportedFragment : OnBoardingStepFragment(), AlriNexMarker, FeelSupportedView {

    @Inject
    lateinit var presenterProvider: Provider<FeelSupportedPresenter>

    override val presenter by moxyPresenter { presenterProvider.get() }

    private lateinit var binding: ButtonCardBinding

    override val toolbarContainer: ConstraintLayout get() = binding.root as ConstraintLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_onboarding_step_feel_supported, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionButton.setOnClickListener { presenter.onContinue() }
    }

    override fun showResult(result: ScopeResult) {
        // The result goes to parentFragmentManager, so a listener registered there with the same
        // key receives it once that listener is started. A newer result under the same key
        // replaces one that has not yet been delivered.
        parentFragmentManager.setFragmentResult(REQUEST_KEY_ON_BOARDING_STEP, StepResultBundles.toBundle(result))
    }


    companion object {

        fun newInstance(toolbarConfig: OnBoardingToolbarConfig): FeelSupportedFragment {
            val fragment = FeelSupportedFragment()
            fragment.arguments = OnBoardingStepFragment.createArguments(toolbarConfig)
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        // Injected before super.onAttach so presenterProvider exists before Moxy can request the
        // presenter.
        Injector.inject(this)
        super.onAttach(context)
    }

}
