/*
 * Shows an onboarding experts step whose presenter comes from an injected provider and whose
 * layout depends on a boolean that newInstance stores in the fragment arguments. onAttach runs
 * injection before the presenter is needed. onCreateView inflates one of two layouts, keeps its
 * root view for getRootLayout, and wires that layout's action button to presenter.onContinue.
 */
package app.injection.experts

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import injection.FragmentInjector
import javax.inject.Provider
import base.BaseToolbarFragment
import flow.ToolbarConfig
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.app.step.experts.mvp.ExpertsPresenter
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import onboarding.step.OnboardingStepView
import app.binding.ButtonCardBinding
import app.binding.AnimatedPlaceholderBinding as ExpertsStepBinding

class ExpertsStepFragment : BaseToolbarFragment(), OnboardingStepView {

    @Inject
    lateinit var presenterProvider: Provider<ExpertsPresenter>

    /**
     * The lambda reads presenterProvider, so it can only run after onAttach has performed
     * injection.
     */
    override val presenter: ExpertsPresenter by moxyPresenter { presenterProvider.get() }

    companion object {
        fun newInstance(
            toolbarConfig: ToolbarConfig?,
            isOnboardingFlowOptimizationExp: Boolean
        ): ExpertsStepFragment {
            val fragment = ExpertsStepFragment()
            val args = BaseToolbarFragment
                .createArguments(toolbarConfig)

            // This key must match the one read in onCreateView; a mismatch silently falls back to
            // false there.
            args.putBoolean(
                "param_is_onboarding_flow_optimization_exp",
                isOnboardingFlowOptimizationExp
            )
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set in onCreateView from whichever layout was inflated; calling getRootLayout before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var clRoot: ViewGroup

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so presenterProvider is set before any later
        // lifecycle step asks for the presenter.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    private fun onNextClick(view: View) {
        presenter.onContinue()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Missing arguments and a missing key both yield false, which selects the
        // fr_onboarding_step_experts layout.
        val isOnboardingFlowOptimizationExp =
            arguments?.getBoolean("param_is_onboarding_flow_optimization_exp") ?: false

        // Both layouts must expose a root layout and a next button, since the rest of the fragment
        // only uses those.
        if (isOnboardingFlowOptimizationExp) {
            val binding = DataBindingUtil.inflate<ButtonCardBinding>(
                inflater,
                R.layout.fr_onboarding_step_experts_doctors,
                container,
                false
            )
            clRoot = binding.cardLayout
            binding.actionButton.setOnClickListener {
                onNextClick(it)
            }
        } else {
            val binding = DataBindingUtil.inflate<ExpertsStepBinding>(
                inflater,
                R.layout.fr_onboarding_step_experts,
                container,
                false
            )

            clRoot = binding.container
            binding.actionButton.setOnClickListener {
                onNextClick(it)
            }
        }

        return clRoot
    }

    override fun getRootLayout(): ViewGroup {
        return clRoot
    }
}
