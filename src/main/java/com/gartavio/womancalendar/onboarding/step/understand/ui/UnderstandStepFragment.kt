/*
 * Hosts the understand onboarding step as a Moxy view. After injection it inflates the
 * data-binding layout and routes the continue button and back presses to the presenter. Any result
 * the presenter sends is posted to the parent fragment manager. There is no enabled state to
 * manage, so the continue button works from the start.
 */
package com.gartavio.womancalendar.onboarding.step.understand.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.step.understand.mvp.UnderstandStepPresenter
import stepresult.StepResult as OnBoardingStepResult
import stepresult.StepResultBundles
import bindings.FragmentUnderstandStepBinding
import app.onboarding.toolbar.OnBoardingToolbarConfig as ToolbarConfig
import understand.UnderstandStepView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import basestep.BaseStepFragment
import injection.FragmentInjector
import javax.inject.Inject

class UnderstandStepFragment : BaseStepFragment(), UnderstandStepView {
    @Inject
    @InjectPresenter
    lateinit var presenter: UnderstandStepPresenter

    private lateinit var binding: FragmentUnderstandStepBinding

    @ProvidePresenter
    fun providePresenter(): UnderstandStepPresenter = presenter

    override fun onAttach(context: Context) {
        // Must come before super.onAttach so the lateinit presenter exists before Moxy asks
        // providePresenter for it.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun sendResult(result: OnBoardingStepResult) {
        // This uses the same request key as the terms step, so a single parent listener under that
        // key receives results from both steps.
        parentFragmentManager.setFragmentResult(
            "on_boarding_step_request",
            StepResultBundles.toBundle(result)
        )
    }

    override fun getRootLayout(): ConstraintLayout = binding.clRoot

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fr_onboarding_step_understand,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnContinue.run {
            setOnClickListener { presenter.onContinueClicked() }
        }

        // The callback is bound to the view's lifecycle. It takes system back presses and turns
        // each one into a BackResult through the presenter.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter.onBackClicked()
            }
        })
    }

    /**
     * Gives the base step fragment a back action that goes through the same presenter call as the
     * system back button, so both paths post BackResult.
     */
    override fun createBackAction(): () -> Unit = { presenter.onBackClicked() }

    companion object {
        fun newInstance() =
            UnderstandStepFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(
                        "param_toolbar_config",
                        ToolbarConfig()
                    )
                }
            }
    }
}
