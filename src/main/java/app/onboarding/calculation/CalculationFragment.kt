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
import app.injection.Provider
import app.onboarding.bundles.OnBoardingStepFragment
import app.onboarding.toolbar.OnBoardingToolbarConfig
import app.ui.helpers.animateButton
import app.ui.helpers.fadeIn
import app.ui.helpers.fadeOut
import app.ui.helpers.hapticLongPress
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.app.step.calculation.mvp.CalculationPresenter
import app.view.single.OneExecutionView
import moxy.ktx.moxyPresenter

class CalculationFragment : OnBoardingStepFragment(), OneExecutionView {

    companion object {
        fun newInstance(
            isPregnancyFlow: Boolean,
            config: OnBoardingToolbarConfig
        ): CalculationFragment {
            val fragment = CalculationFragment()
            fragment.arguments = createArguments(config)
            // The flag is added to the bundle after createArguments has made it. If
            // createArguments is moved below this line, the flag is lost.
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

    lateinit var presenterProvider: Provider<CalculationPresenter>

    override val presenter: CalculationPresenter by moxyPresenter { presenterProvider.get() }

    override fun onAttach(context: Context) {
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onPrimaryAction() {
        // If the flag is missing, this falls back to the next-cycle text.
        val isPregnancyFlow = arguments?.getBoolean("is_pregnancy_flow", false) ?: false

        // The ready text is set only inside the fadeIn callback, and the title is faded out
        // afterwards.
        binding.tvTitle.fadeIn(0.5f, 0) {
            if (isPregnancyFlow) {
                binding.tvTitle.setText(R.string.on_boarding_calculation_pregnancy_ready)
            } else {
                binding.tvTitle.setText(R.string.on_boarding_calculation_next_cycle_ready)
            }
            binding.tvTitle.fadeOut()
        }

        binding.btnNext.animateButton(true) {
            binding.btnNext.hapticLongPress()
        }
        // This is the only place that enables the button. Until then, the user cannot leave the
        // step with Next.
        binding.btnNext.isEnabled = true
    }

    override fun onSecondaryAction() {
        binding.root.fadeOut()
    }

    override fun getToolbarContainer(): ViewGroup? {
        return null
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
        // The whole step starts hidden.
        binding.root.alpha = 0f
        // Stays disabled until onPrimaryAction enables it.
        binding.btnNext.isEnabled = false
        binding.btnNext.setOnClickListener(this::onNextClicked)
        // The callback is tied to the view lifecycle, so it is removed with the view. While the
        // view exists, it swallows every back press.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            BackPressCallback()
        )
    }

    /**
     * The parameter is unused. It exists only so the method reference fits View.OnClickListener.
     */
    private fun onNextClicked(_button: View) {
        presenter.onNextClicked()
    }

    private inner class BackPressCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // do nothing, ignore back press
        }
    }
}
