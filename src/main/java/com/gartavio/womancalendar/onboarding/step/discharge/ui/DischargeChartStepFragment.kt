/*
 * Shows the discharge chart onboarding step and sends the next button, the toolbar back action and
 * the system back press to the presenter. The presenter is injected by the app's injector and
 * handed to Moxy through providePresenter, so injection runs in onAttach, before Moxy asks for it.
 * When the presenter calls finishStep, the result is packed into a bundle and posted to the parent
 * fragment manager under a fixed request key.
 */
package com.gartavio.womancalendar.onboarding.step.discharge.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.step.discharge.mvp.DischargeChartStepPresenter

import databinding.FrOnboardingStepDischargeChartBinding

import dischargestep.DischargeChartStepView

import injection.FragmentInjector

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import stepresult.StepResultBundles

import basestep.BaseStepFragment

import stepresult.StepResult

import app.onboarding.toolbar.OnBoardingToolbarConfig as ToolbarConfig
import javax.inject.Inject

class DischargeChartStepFragment : BaseStepFragment(), DischargeChartStepView {

    @Inject
    @InjectPresenter
    lateinit var presenter: DischargeChartStepPresenter

    /**
     * Assigned in onCreateView, so getRootLayout and onViewCreated must not run before the view is
     * inflated.
     */
    private lateinit var binding: FrOnboardingStepDischargeChartBinding

    override fun createBackAction(): () -> Unit = { presenter.onBackClicked() }

    override fun getRootLayout(): ConstraintLayout = binding.clRoot

    @ProvidePresenter
    fun providePresenter(): DischargeChartStepPresenter = presenter

    override fun onAttach(context: Context) {
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fr_onboarding_step_discharge_chart, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnNext.setOnClickListener(this::onNextClick)

        // Bound to viewLifecycleOwner, so the callback is removed when this view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    presenter.onBackClicked()
                }
            })

        // With no movement method, the description text does not scroll or handle link taps.
        binding.tvDescription.movementMethod = null
    }

    private fun onNextClick(view: View) {
        presenter.onNextClicked()
    }

    override fun finishStep(result: StepResult) {
        // The parent reads the result by this request key, so changing the key here needs the same
        // change wherever the result is listened for.
        parentFragmentManager.setFragmentResult("on_boarding_step_request", StepResultBundles.toBundle(result))
    }

    companion object {
        fun newInstance(): DischargeChartStepFragment {
            val fragment = DischargeChartStepFragment()
            val arguments = Bundle()
            // A default toolbar config goes into the arguments so that it is still there when the
            // fragment is recreated.
            arguments.putSerializable("param_toolbar_config", ToolbarConfig())
            fragment.arguments = arguments
            return fragment
        }
    }
}
