/*
 * Shows the final calculation step of onboarding. The view starts fully transparent with its
 * button disabled, and fadeInRoot and showContent reveal it later. showContent picks its message
 * from the pregnancy flag that newInstance stores in the arguments. A button tap goes to
 * presenter.onContinue. Results come back through onStepResult and are posted to the parent
 * fragment manager as a bundle. Back presses are ignored while the view exists.
 */
package com.gartavio.womancalendar.onboarding.step.calculation.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.step.calculation.mvp.CalculationPresenter
import app.ui.utils.animateAlpha
import app.ui.utils.fadeIn
import stepresult.StepResult as OnBoardingStepResult
import stepresult.StepResultBundles
import ui.binding.FrOnboardingStepCalculationBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import basestep.BaseStepFragment
import view.CalculationView
import injection.FragmentInjector
import javax.inject.Inject

class CalculationFragment : BaseStepFragment(), CalculationView {

    @Inject
    @InjectPresenter
    lateinit var presenter: CalculationPresenter

    private lateinit var binding: FrOnboardingStepCalculationBinding

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that presenter is set before createPresenter
        // returns it; a lateinit read before then would throw.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_onboarding_step_calculation, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view stays invisible and the button inert until fadeInRoot and showContent run, so
        // the user cannot continue before the result text is shown.
        binding.root.alpha = 0f
        binding.button.isEnabled = false

        binding.button.setOnClickListener(::onNextClick)
        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and back stays blocked only while this step is displayed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            CalculationBackPressedCallback()
        )
    }

    private fun onNextClick(view: View) {
        presenter.onContinue()
    }

    /**
     * Returns null, so this step offers no root layout to the base class.
     */
    override fun getRootLayout(): ViewGroup? {
        return null
    }

    override fun showContent() {
        // Missing arguments count as false, which selects the next-cycle text.
        val isPregnancyFlow = arguments?.getBoolean("is_pregnancy_flow", false) ?: false

        // The text is changed inside the completion block of animateAlpha and then faded in, so
        // the new string appears only after that animation.
        binding.textView.animateAlpha(0.5f, 0) {
            binding.textView.setText(
                if (isPregnancyFlow)
                    R.string.on_boarding_calculation_pregnancy_ready
                else
                    R.string.on_boarding_calculation_next_cycle_ready
            )
            binding.textView.fadeIn()
        }
        binding.button.fadeIn()
        // The button is enabled only here, once the result text has been set.
        binding.button.isEnabled = true
    }

    override fun fadeInRoot() {
        binding.root.fadeIn()
    }

    /**
     * Gives Moxy the Dagger-injected instance rather than letting Moxy build its own.
     */
    @ProvidePresenter
    fun createPresenter(): CalculationPresenter {
        return presenter
    }

    override fun onStepResult(result: OnBoardingStepResult) {
        // The result is encoded by StepResultBundles and published under the
        // "on_boarding_step_request" key.
        parentFragmentManager.setFragmentResult("on_boarding_step_request", StepResultBundles.toBundle(result))
    }

    companion object {
        fun newInstance(isPregnancyFlow: Boolean): CalculationFragment {
            return CalculationFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("is_pregnancy_flow", isPregnancyFlow)
                }
            }
        }
    }
}
