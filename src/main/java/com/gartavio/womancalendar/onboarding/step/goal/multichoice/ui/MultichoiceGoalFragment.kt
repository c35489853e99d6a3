/*
 * Runs an onboarding step where the user picks goals from a list. Goal taps and the next button go
 * to MultichoiceGoalPresenter, which calls back through MultichoiceGoalView to enable the button,
 * refresh the selection and finish the step. The presenter is injected in onAttach and handed to
 * Moxy through providePresenter, so Moxy reuses the injected instance. The binding only exists
 * once onCreateView has inflated the layout, so the methods that use it fail before then.
 * Finishing the step posts a result bundle to the parent fragment manager under a fixed request
 * key.
 */
package com.gartavio.womancalendar.onboarding.step.goal.multichoice.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.standalone.ui.StandaloneStepActivity
import com.gartavio.womancalendar.onboarding.step.goal.multichoice.mvp.MultichoiceGoalPresenter
import ui.binding.FrOnboardingStepGoalMultichoiceBinding
import utils.DimensionUtils as DimensionConverter
import injection.FragmentInjector
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import onboarding.goal.GoalAdapter
import to.MultichoiceGoalView
import app.permission2.PermissionsRequestType as PermissionRequestType
import basestep.BaseStepFragment
import stepresult.StepResult as OnBoardingStepResult
import stepresult.StepResultBundles
import app.onboarding.toolbar.OnBoardingToolbarConfig as ToolbarConfig
import onboarding7.Goal as GoalType
import ik.ContextUtils
import app.ui.SpacingItemDecoration
import javax.inject.Inject

class MultichoiceGoalFragment : BaseStepFragment(), MultichoiceGoalView {

    private lateinit var binding: FrOnboardingStepGoalMultichoiceBinding

    @Inject
    @InjectPresenter
    lateinit var presenter: MultichoiceGoalPresenter

    /**
     * The adapter is built when the fragment is constructed, but the lambda reads presenter only
     * when a goal is tapped, which happens after injection.
     */
    private val adapter = GoalAdapter(onGoalSelected = {
        presenter.onGoalSelected(it)
    })

    // Blocks back navigation on this step
    private class BackPressCallback : OnBackPressedCallback(true) {
        // The callback is created enabled and registered with the dispatcher, so it consumes the
        // press and the fragment is not popped.
        override fun handleOnBackPressed() {
            // Do nothing
        }
    }

    override fun getRootLayout(): ConstraintLayout = binding.clRoot

    override fun setNextButtonEnabled(enabled: Boolean) {
        binding.btnNext.isEnabled = enabled
    }

    override fun showNextStep() {
        // If the fragment is detached, context is null, no permission request is made and the
        // presenter is called directly. Otherwise the host must be a StandaloneStepActivity or the
        // cast throws.
        val activity = context?.let { ContextUtils.getActivity(it) }
        if (activity != null) {
            (activity as StandaloneStepActivity).permissionRequestDelegate
                .requestPermissions(PermissionRequestType.All) { presenter.onBackClick() }
        } else {
            presenter.onBackClick()
        }
    }

    @ProvidePresenter
    fun providePresenter(): MultichoiceGoalPresenter = presenter

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so the lateinit presenter is already set for any
        // attach work that needs it.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fr_onboarding_step_goal_multichoice,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnNext.setOnClickListener { presenter.onNextClick() }

        // Add back pressed callback
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            BackPressCallback()
        )

        binding.rvGoals.layoutManager = LinearLayoutManager(requireContext())
        // Only the last of the four spacing values is non-zero: 68 dp converted to pixels for the
        // device density.
        binding.rvGoals.addItemDecoration(
            SpacingItemDecoration(0, 0, 0, DimensionConverter.dpToPx(68))
        )
        binding.rvGoals.adapter = adapter
    }

    override fun completeStep(result: OnBoardingStepResult) {
        // The parent must listen for this exact request key, or the step result is never received.
        parentFragmentManager.setFragmentResult(
            "on_boarding_step_request",
            StepResultBundles.toBundle(result)
        )
    }

    override fun showSelectedGoals(selectedGoals: List<GoalType>) {
        // The presenter sends the whole current selection each time, and the adapter is given that
        // full list.
        adapter.setSelectedGoals(selectedGoals)
    }

    companion object {

        fun newInstance(): MultichoiceGoalFragment {
            val fragment = MultichoiceGoalFragment()
            val args = Bundle()
            // The argument bundle carries a default toolbar config under a fixed key.
            // putSerializable requires ToolbarConfig to be Serializable.
            args.putSerializable("param_toolbar_config", ToolbarConfig())
            fragment.arguments = args
            return fragment
        }
    }
}
