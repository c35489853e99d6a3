/*
 * Shows an onboarding step and forwards its action button to a Moxy presenter. Injection in
 * onAttach supplies the presenter factory. onCreateView inflates the binding that toolbarContainer
 * and the click wiring rely on. completeStep hands the result to showResult.
 */
package onboarding.reachgoal

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.SpaceCardBinding
import app.onboarding.bundles.OnBoardingStepFragment
import app.onboarding.toolbar.OnBoardingStepResult
import app.onboarding.toolbar.OnBoardingToolbarConfig
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.app.step.reachGoal.track.mvp.ReachGoalTrackCyclePresenter
import injection.Injector
import javax.inject.Inject
import moxy.ktx.MoxyKtxDelegate
import onboarding.step2.StepView
import javax.inject.Provider

class ReachGoalTrackCycleFragment : OnBoardingStepFragment(), StepView {

    @Inject
    lateinit var presenterProvider: Provider<ReachGoalTrackCyclePresenter>

    /**
     * The factory reads the lateinit presenterProvider, so the presenter must not be created
     * before Injector.inject runs in onAttach.
     */
    override val presenter: ReachGoalTrackCyclePresenter by MoxyKtxDelegate(
        mvpDelegate,
        ReachGoalTrackCyclePresenter::class.java.name + ".presenter"
    ) { presenterProvider.get() }

    private lateinit var binding: SpaceCardBinding

    companion object {
        fun newInstance(toolbarConfig: OnBoardingToolbarConfig) = ReachGoalTrackCycleFragment().apply {
            arguments = createArguments(toolbarConfig)
        }
    }

    /**
     * Reads the lateinit binding, so it throws if used before onCreateView.
     */
    override val toolbarContainer get() = binding.container

    override fun completeStep(step: OnBoardingStepResult) = showResult(step)

    private fun onContinueClicked(view: View?) {
        presenter.onContinueClicked()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so presenterProvider is set before the base class's
        // lifecycle code runs.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_onboarding_step_reach_goal_track_cycle, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionButton.setOnClickListener(::onContinueClicked)
    }
}
