/*
 * Fragment for an onboarding screen whose only control is an action button, which forwards clicks
 * to the presenter's onNextClicked. It injects its dependencies in onAttach, inflates the health
 * insights layout into a ButtonSpaceBinding in onCreateView and attaches the click listener in
 * onViewCreated. The binding's container serves as the toolbar container.
 */
package app.onboarding.prinelor

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.binding.ButtonSpaceBinding
import app.onboarding.bundles.OnBoardingStepFragment
import app.onboarding.toolbar.OnBoardingToolbarConfig
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.app.step.prineLor.mvp.HealthInsightsPresenter
import app.onboarding.step3.MarkerView as HealthInsightsView
import injection.Injector
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import javax.inject.Provider

/**
 * The view interface is MarkerView, imported under the alias HealthInsightsView.
 */
class HealthInsightsFragment : OnBoardingStepFragment(), HealthInsightsView {

    @Inject
    lateinit var presenterProvider: Provider<HealthInsightsPresenter>

    private lateinit var binding: ButtonSpaceBinding

    /**
     * Built through presenterProvider, so Injector.inject must run before the delegate first
     * creates it; onAttach calls it ahead of super.onAttach.
     */
    override val presenter: HealthInsightsPresenter by moxyPresenter { presenterProvider.get() }

    override val toolbarContainer: ConstraintLayout
        get() = binding.container

    override fun onAttach(context: Context) {
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_onboarding_step_health_insights, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionButton.setOnClickListener(::onNextClicked)
    }

    private fun onNextClicked(view: View) {
        presenter.onNextClicked()
    }

    companion object {
        /**
         * Unlike the period length step's factory, this one requires a non-null toolbar config.
         */
        fun newInstance(toolbarConfig: OnBoardingToolbarConfig): HealthInsightsFragment {
            return HealthInsightsFragment().apply {
                arguments = OnBoardingStepFragment.createArguments(toolbarConfig)
            }
        }
    }
}
