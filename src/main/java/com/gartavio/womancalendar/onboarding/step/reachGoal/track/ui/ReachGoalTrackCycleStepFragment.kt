/*
 * Shows the track-cycle goal step of onboarding on a SpaceCardBinding layout and routes its action
 * button and back navigation to ReachGoalTrackCycleStepPresenter. The flow matches the
 * get-pregnant step: inject in onAttach, give Moxy the injected presenter, and post each result
 * the presenter sends through showStepResult to the parent fragment manager. Toolbar back and
 * system back both call onBackClicked.
 */
package com.gartavio.womancalendar.onboarding.step.reachGoal.track.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import basestep.BaseStepFragment
import app.binding.SpaceCardBinding
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.step.reachGoal.track.mvp.ReachGoalTrackCycleStepPresenter
import injection.FragmentInjector
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import stepresult.StepResultBundles
import stepresult.StepResult as OnBoardingStepResult
import app.onboarding.toolbar.OnBoardingToolbarConfig as ToolbarConfig
import trackcycle.ReachGoalTrackCycleStepView
import javax.inject.Inject

class ReachGoalTrackCycleStepFragment : BaseStepFragment(), ReachGoalTrackCycleStepView {

    @Inject
    @InjectPresenter
    lateinit var presenter: ReachGoalTrackCycleStepPresenter

    private lateinit var binding: SpaceCardBinding

    @ProvidePresenter
    fun providePresenter(): ReachGoalTrackCycleStepPresenter = presenter

    /**
     * The root layout is the binding's container view; it is only available once onCreateView has
     * set binding.
     */
    override fun getRootLayout(): ConstraintLayout = binding.container

    override fun createBackAction(): () -> Unit {
        return { presenter.onBackClicked() }
    }

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach means presenter is set before any base-class code can
        // read it through providePresenter.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated without attaching it, because the fragment manager places the
        // returned root into container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_onboarding_step_reach_goal_track_cycle, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionButton.setOnClickListener { presenter.onSetGoalClicked() }
        // The callback lives only as long as the view lifecycle, so a recreated view does not
        // leave an older callback registered. Back presses go to the presenter rather than popping
        // the fragment directly.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    presenter.onBackClicked()
                }
            }
        )
    }

    override fun showStepResult(result: OnBoardingStepResult) {
        // The key is shared with the get-pregnant step, so the parent's listener tells the steps
        // apart by the result in the bundle, such as SetExpertResult.
        parentFragmentManager.setFragmentResult("on_boarding_step_request", StepResultBundles.toBundle(result))
    }

    companion object {
        fun newInstance(): ReachGoalTrackCycleStepFragment {
            // Creating the fragment here gives it arguments holding a default ToolbarConfig under
            // "param_toolbar_config".
            val fragment = ReachGoalTrackCycleStepFragment()
            val arguments = Bundle()
            arguments.apply {
                // Kept in arguments so the toolbar config survives recreation.
                putSerializable("param_toolbar_config", ToolbarConfig())
            }
            fragment.arguments = arguments

            return fragment
        }
    }
}
