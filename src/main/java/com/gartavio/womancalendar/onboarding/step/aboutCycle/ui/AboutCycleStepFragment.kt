/*
 * Hosts the about-cycle onboarding step: it inflates a data-bound layout, sends the set button and
 * both back paths to the presenter, and publishes each result the presenter emits to the parent
 * fragment manager. FragmentInjector fills the presenter field, and Moxy takes that same instance
 * through providePresenter. The presenter then calls back into onResult, so a tap travels from the
 * fragment to the presenter, back to this view, and on to the parent.
 */
package com.gartavio.womancalendar.onboarding.step.aboutCycle.ui

import aboutcycle.AboutCycleStepView
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import basestep.BaseStepFragment
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.step.aboutCycle.mvp.AboutCycleStepPresenter
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ui.binding.FrOnboardingStepAboutCycleBinding
import stepresult.StepResult as OnBoardingStepResult
import stepresult.StepResultBundles
import app.onboarding.toolbar.OnBoardingToolbarConfig
import injection.FragmentInjector

class AboutCycleStepFragment : BaseStepFragment(), AboutCycleStepView {

    @Inject
    @InjectPresenter
    lateinit var presenter: AboutCycleStepPresenter

    @ProvidePresenter
    fun providePresenter(): AboutCycleStepPresenter = presenter

    private lateinit var binding: FrOnboardingStepAboutCycleBinding

    companion object {
        /**
         * Arguments carry a default OnBoardingToolbarConfig under param_toolbar_config, so create
         * the step through this factory rather than the bare constructor.
         */
        fun newInstance(): AboutCycleStepFragment {
            return AboutCycleStepFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("param_toolbar_config", OnBoardingToolbarConfig())
                }
            }
        }
    }

    /**
     * This is the base class's back action; it ends in the same presenter call as the dispatcher
     * callback registered in onViewCreated.
     */
    override fun createBackAction(): () -> Unit {
        return {
            presenter.onBackClicked()
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so presenter is already set when providePresenter
        // is asked for it; providePresenter returns that field directly.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fr_onboarding_step_about_cycle, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnSet.setOnClickListener{
            onSetButtonClick(it)
        }

        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter.onBackClicked()
            }
        }
        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and a recreated view registers a fresh one.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        // Clearing the movement method stops the description TextView from handling link taps or
        // scrolling itself.
        binding.tvDescription.movementMethod = null
    }

    override fun getRootLayout(): ConstraintLayout {
        return binding.clRoot
    }

    private fun onSetButtonClick(view: View) {
        presenter.onSetClicked()
    }

    override fun onResult(result: OnBoardingStepResult) {
        // Results reach the parent only through the on_boarding_step_request key, so the listener
        // there must register under that same string.
        parentFragmentManager.setFragmentResult(
            "on_boarding_step_request",
            StepResultBundles.toBundle(result)
        )
    }
}
