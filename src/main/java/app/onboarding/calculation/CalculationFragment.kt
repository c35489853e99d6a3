/*
 * Runs the onboarding step in which a calculation is shown. The layout starts transparent and its
 * button starts disabled. The presenter calls startCalculation to fade the layout in. It then
 * calls completeCalculation, which shows the ready text for this flow and enables the button. A
 * click asks the presenter to finish, and the presenter's finishStep fades the layout out and
 * sends a ScopeResult to the parent fragment manager. Back presses do nothing while the view
 * exists.
 */
package app.onboarding.calculation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import app.binding.LottieButtonBinding
import injection.Injector
import javax.inject.Inject
import javax.inject.Provider
import app.onboarding.bundles.OnBoardingStepFragment
import app.onboarding.toolbar.OnBoardingToolbarConfig
import app.ui.helpers.animateAlphaWithVisibility
import app.ui.helpers.animateButton
import app.ui.helpers.fadeIn
import app.ui.helpers.fadeOut
import app.ui.helpers.hapticLongPress
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.app.step.calculation.mvp.CalculationPresenter
import calculation.CalculationView
import moxy.ktx.moxyPresenter
import scope.ScopeResult

class CalculationFragment : OnBoardingStepFragment(), CalculationView {

    companion object {
        fun newInstance(
            isPregnancyFlow: Boolean,
            config: OnBoardingToolbarConfig?
        ): CalculationFragment {
            val fragment = CalculationFragment()
            // The pregnancy flag is added to the bundle that createArguments returns. If that
            // bundle is null, the flag is lost and completeCalculation falls back to the
            // next-cycle text.
            fragment.arguments = createArguments(config)
            fragment.arguments?.putBoolean("is_pregnancy_flow", isPregnancyFlow)
            return fragment
        }

        fun newPregnancyInstance(config: OnBoardingToolbarConfig): CalculationFragment {
            return newInstance(true, config)
        }

        fun newNextCycleInstance(config: OnBoardingToolbarConfig): CalculationFragment {
            return newInstance(false, config)
        }
    }

    private lateinit var binding: LottieButtonBinding

    @Inject
    lateinit var presenterProvider: Provider<CalculationPresenter>

    override val presenter: CalculationPresenter by moxyPresenter { presenterProvider.get() }

    /**
     * Injection runs before super.onAttach, so presenterProvider is set before the moxyPresenter
     * delegate asks it for a presenter.
     */
    override fun onAttach(context: Context) {
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun startCalculation() {
        binding.root.fadeIn()
    }

    override fun completeCalculation() {
        // A missing bundle or key reads as false, which picks the next-cycle text.
        val isPregnancyFlow = arguments?.getBoolean("is_pregnancy_flow", false) ?: false

        // The ready text is set only inside the fadeIn callback, and the title is faded in
        // afterwards.
        binding.textView.animateAlphaWithVisibility(0.5f, View.VISIBLE, 0) {
            if (isPregnancyFlow) {
                binding.textView.setText(R.string.on_boarding_calculation_pregnancy_ready)
            } else {
                binding.textView.setText(R.string.on_boarding_calculation_next_cycle_ready)
            }
            binding.textView.fadeIn()
        }

        // The haptic long press is triggered from the animation's callback, not at once.
        binding.button.animateButton(true) {
            binding.button.hapticLongPress()
        }
        // Once the button is enabled, clicks reach onNextClicked and then presenter.finish.
        binding.button.isEnabled = true
    }

    override fun finishStep(result: ScopeResult) {
        binding.root.fadeOut()
        // The parent fragment manager receives the result under REQUEST_KEY_ON_BOARDING_STEP,
        // keyed "on_boarding_step_result". putSerializable only accepts Serializable values, so
        // ScopeResult must be Serializable.
        parentFragmentManager.setFragmentResult(
            REQUEST_KEY_ON_BOARDING_STEP,
            Bundle().apply { putSerializable("on_boarding_step_result", result) }
        )
    }

    /**
     * No container is supplied, so this step offers nowhere to place a toolbar.
     */
    override val toolbarContainer: ViewGroup?
        get() = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_onboarding_step_calculation, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because alpha starts at 0, the fadeIn in startCalculation is what first makes the layout
        // visible.
        binding.root.alpha = 0f
        // Stays disabled until completeCalculation enables it.
        binding.button.isEnabled = false
        binding.button.setOnClickListener(this::onNextClicked)
        // The callback is bound to viewLifecycleOwner, so it is removed when the view is destroyed
        // and does not pile up across view recreations.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            BackPressCallback()
        )
    }

    private fun onNextClicked(_button: View) {
        presenter.finish()
    }

    /**
     * The callback is constructed enabled, so it consumes every back press from the start.
     */
    private inner class BackPressCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // do nothing, ignore back press
        }
    }
}
