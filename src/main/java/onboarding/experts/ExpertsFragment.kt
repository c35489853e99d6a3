/*
 * Shows the experts onboarding step from a data-bound layout and hands the continue click to its
 * presenter. When the presenter calls showResult, the result is packed with StepResultBundles and
 * posted to the parent fragment manager under the onboarding step request key. Instances should
 * come from newInstance so the toolbar arguments are set.
 */
package onboarding.experts

import android.content.Context
import stepresult.StepResultBundles
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.binding.AnimatedPlaceholderBinding
import app.onboarding.bundles.OnBoardingStepFragment
import app.onboarding.toolbar.OnBoardingToolbarConfig
import injection.Injector
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.app.step.experts.mvp.ExpertsPresenter
import javax.inject.Inject
import moxy.ktx.MoxyKtxDelegate
import scope.ScopeResult
import onboarding.step.OnboardingStepView
import javax.inject.Provider

class ExpertsFragment : OnBoardingStepFragment(), OnboardingStepView {

    @Inject lateinit var presenterProvider: Provider<ExpertsPresenter>

    /**
     * The key ties the presenter to its class name, and the provider is used only to create the
     * instance.
     */
    override val presenter: ExpertsPresenter by MoxyKtxDelegate(
        mvpDelegate,
        ExpertsPresenter::class.java.name + ".presenter"
    ) { presenterProvider.get() }

    private lateinit var binding: AnimatedPlaceholderBinding

    override val toolbarContainer: ConstraintLayout get() = binding.container

    override fun onAttach(context: Context) {
        // Runs before super.onAttach so presenterProvider is set before anything reads the
        // presenter.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToParent false because the returned root is added by the fragment
        // system. binding, and so toolbarContainer, can be used only after this runs.
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_onboarding_step_experts, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionButton.setOnClickListener { presenter.onContinue() }
    }

    override fun showResult(result: ScopeResult) {
        parentFragmentManager.setFragmentResult(
            REQUEST_KEY_ON_BOARDING_STEP,
            StepResultBundles.toBundle(result)
        )
    }

    companion object {

        fun newInstance(toolbarConfig: OnBoardingToolbarConfig): ExpertsFragment {
            val fragment = ExpertsFragment()
            fragment.arguments = OnBoardingStepFragment.createArguments(toolbarConfig)
            return fragment
        }
    }
}
