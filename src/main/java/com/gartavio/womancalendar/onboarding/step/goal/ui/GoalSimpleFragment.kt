/*
 * Shows the onboarding goal step as three option buttons and forwards each tap to GoalPresenter as
 * a numeric goal code. The presenter answers through the GoalView callbacks: onSelectionChanged
 * outlines the chosen button, and sendResult passes the step result to the parent fragment
 * manager. Edit mode comes from the arguments set by newEditInstance; it shows the back control
 * and passes the optional source to the presenter. The presenter is injected in onAttach, before
 * Moxy asks providePresenter for it.
 */
package com.gartavio.womancalendar.onboarding.step.goal.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.google.android.material.button.MaterialButton
import com.gartavio.womancalendar.R
import stepresult.StepResult as OnboardingStepResult
import stepresult.StepResultBundles
import com.gartavio.womancalendar.onboarding.step.goal.mvp.GoalPresenter
import injection.FragmentInjector
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import vo.OnBoardingStepView as GoalView
import base.BaseFragment
import utils.DimensionUtils
import goal.GoalEditSource as OnboardingSource
import xb.FrOnboardingStepGoalSimpleBinding
import javax.inject.Inject

class GoalSimpleFragment : BaseFragment(), GoalView {

    @Inject
    @InjectPresenter
    lateinit var presenter: GoalPresenter

    /**
     * Assigned in onCreateView, so any access before the view is created throws because the
     * property is lateinit.
     */
    private lateinit var binding: FrOnboardingStepGoalSimpleBinding

    @ProvidePresenter
    fun providePresenter(): GoalPresenter = presenter

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the lateinit presenter is already set when later
        // lifecycle steps read it through providePresenter.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fr_onboarding_step_goal_simple,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnTrackCycle.setOnClickListener(this::onTrackCycleClick)
        binding.btnGetPregnantLater.setOnClickListener(this::onGetPregnantLaterClick)
        binding.btnGetPregnant.setOnClickListener(this::onGetPregnantClick)
        binding.ivBack.setOnClickListener(this::onBackClick)

        // Fragments made with newInstance have no arguments, so editMode falls back to false.
        val editMode = arguments?.getBoolean("is_edit_mode") ?: false
        // Null when no source name was stored. An unknown name makes valueOf throw
        // IllegalArgumentException.
        val source = arguments?.getString("source")?.let { OnboardingSource.valueOf(it) }
        binding.backContainer.isVisible = editMode
        binding.ivBack.setImageResource(R.drawable.ic_arrow_back_light)
        // Called after the listeners are attached, so the presenter learns the mode and source
        // before any tap reaches it.
        presenter.setProfileData(editMode, source)
    }

    // Goal codes: 0 - track cycle, 5 - get pregnant later, 4 - get pregnant
    private fun onTrackCycleClick(view: View) {
        presenter.selectGoal(0)
    }

    private fun onGetPregnantLaterClick(view: View) {
        presenter.selectGoal(5)
    }

    private fun onGetPregnantClick(view: View) {
        presenter.selectGoal(4)
    }

    private fun onBackClick(view: View) {
        presenter.onCloseClick()
    }

    /**
     * The chosen button gets a 2 dp outline, converted to pixels, and the others get none, so only
     * one button shows as selected.
     */
    private fun highlightButton(button: MaterialButton, others: List<MaterialButton>) {
        button.strokeWidth = DimensionUtils.dpToPx(2)
        others.forEach { it.strokeWidth = 0 }
    }

    override fun onSelectionChanged(goalCode: Int) {
        // Any code other than 4 or 5 highlights the track cycle button
        when (goalCode) {
            5 -> highlightButton(
                binding.btnGetPregnantLater,
                listOf(binding.btnGetPregnant, binding.btnTrackCycle)
            )

            4 -> highlightButton(
                binding.btnGetPregnant,
                listOf(binding.btnGetPregnantLater, binding.btnTrackCycle)
            )

            else -> highlightButton(
                binding.btnTrackCycle,
                listOf(binding.btnGetPregnant, binding.btnGetPregnantLater)
            )
        }
    }

    /**
     * The presenter decides which default result to send, and it comes back through sendResult.
     */
    override fun onContinue() {
        presenter.sendDefaultResult()
    }

    /**
     * The result is turned into a Bundle by StepResultBundles and delivered to the listener
     * registered on the parent fragment manager under this request key.
     */
    override fun sendResult(resultCode: OnboardingStepResult) {
        parentFragmentManager.setFragmentResult(
            "on_boarding_step_request",
            StepResultBundles.toBundle(resultCode)
        )
    }

    companion object {
        /**
         * Makes a fragment with no arguments, which is read as non-edit mode with no source.
         */
        fun newInstance(): GoalSimpleFragment {
            return GoalSimpleFragment()
        }

        fun newEditInstance(source: OnboardingSource?): GoalSimpleFragment {
            val fragment = GoalSimpleFragment()
            val args = Bundle()
            args.putBoolean("is_edit_mode", true)
            // The source is stored by its enum name so that onViewCreated can restore it with
            // valueOf. When it is left out, the fragment reads the source as null.
            if (source != null) {
                args.putString("source", source.name)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
