/*
 * Hosts the cycle-length picker, inflated through data binding, and acts as the Moxy view for
 * CycleLengthPresenter. User input from the picker, the Skip and Next buttons and the system back
 * button is forwarded to the presenter. The presenter calls back into showCycleLength,
 * setCycleLengthRange and onStepResult. Step results go to the parent fragment manager as a
 * fragment result under the "on_boarding_step_request" key.
 */
package com.gartavio.womancalendar.onboarding.step.cyclelength.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import bindings.FrOnboardingStepCycleLengthBinding
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.step.cyclelength.mvp.CycleLengthPresenter
import cyclelengthview.CycleLengthView
import injection.FragmentInjector
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import stepresult.StepResult as OnBoardingStepResult
import basestep.BaseStepFragment
import stepresult.StepResultBundles
import app.onboarding.toolbar.OnBoardingToolbarConfig as ToolbarConfig
import javax.inject.Inject

class CycleLengthFragment : BaseStepFragment(), CycleLengthView {
    /**
     * Filled by FragmentInjector, and then handed to Moxy through providePresenter, so Moxy uses
     * this injected instance.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: CycleLengthPresenter

    private lateinit var binding: FrOnboardingStepCycleLengthBinding

    @ProvidePresenter
    fun providePresenter(): CycleLengthPresenter = presenter

    /**
     * When the presenter echoes a value that came from the picker's own listener, this sets the
     * picker to the value it already shows.
     */
    override fun showCycleLength(cycleLength: Int) {
        binding.npCycleLength.value = cycleLength
    }

    /**
     * Min and max are applied before the presenter shows the profile value, because NumberPicker
     * clamps a value to its current bounds.
     */
    override fun setCycleLengthRange(min: Int, max: Int) {
        binding.npCycleLength.minValue = min
        binding.npCycleLength.maxValue = max
    }

    override fun getRootLayout(): ConstraintLayout = binding.clRoot

    override fun createBackAction(): () -> Unit = { presenter.onBackClicked() }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the presenter field is already set when the
        // superclass lifecycle proceeds.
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
            R.layout.fr_onboarding_step_cycle_length, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the new value is passed on; the picker reference and the old value are ignored.
        binding.npCycleLength.setOnValueChangedListener { _, _, newValue ->
            presenter.onCycleLengthChanged(newValue)
        }

        binding.btnSkip.setOnClickListener {
            presenter.onSkipClicked()
        }

        binding.btnNext.setOnClickListener {
            presenter.onNextClicked()
        }

        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        // Because it is created enabled, it takes over back presses and sends them to the same
        // presenter action as createBackAction.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    presenter.onBackClicked()
                }
            }
        )
    }

    companion object Factory {
        /**
         * Stores a default ToolbarConfig under "param_toolbar_config" in the fragment arguments,
         * which Android keeps when the fragment is recreated.
         */
        fun create(): CycleLengthFragment {
            val fragment = CycleLengthFragment()
            val bundle = Bundle()
            bundle.putSerializable(
                "param_toolbar_config",
                ToolbarConfig()
            )
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Converts the result with StepResultBundles and posts it to the parent fragment manager under
     * the shared request key.
     */
    override fun onStepResult(result: OnBoardingStepResult) {
        parentFragmentManager.setFragmentResult(
            "on_boarding_step_request",
            StepResultBundles.toBundle(result)
        )
    }
}
