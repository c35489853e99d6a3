/*
 * Shows the onboarding step that names the date of the next period or, in the pregnancy flow, the
 * next ovulation, and reports the user's answer to the parent. Factory stores the flow flag in the
 * arguments, and onViewCreated reads it back and hands it to the presenter. The presenter later
 * calls setNextDate with the date to display. Next and back presses go to the presenter, which
 * answers through sendResult as a fragment result.
 */
package com.gartavio.womancalendar.onboarding.step.nextPeriodOvulation.ui

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import basestep.BaseStepFragment
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.step.nextPeriodOvulation.mvp.NextPeriodOvulationStepPresenter
import databinding.FragmentNextPeriodOvulationStepBinding
import app.date.DateFormatter
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import stepresult.StepResult as OnBoardingStepResult
import stepresult.StepResultBundles
import stepview.NextPeriodOvulationStepView
import app.onboarding.toolbar.OnBoardingToolbarConfig as ToolbarConfig
import viewutil.SpannableFormatter
import app.ui.helpers.fadeIn
import org.threeten.bp.LocalDate
import injection.FragmentInjector
import javax.inject.Inject

class NextPeriodOvulationStepFragment : BaseStepFragment(), NextPeriodOvulationStepView {

    /**
     * Filled by the injector in onAttach and returned to Moxy through providePresenter, so the
     * injected instance is the one Moxy binds.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: NextPeriodOvulationStepPresenter

    private lateinit var binding: FragmentNextPeriodOvulationStepBinding

    /**
     * Called by the presenter once the date is known. It uses binding, which is only set in
     * onCreateView.
     */
    override fun setNextDate(isPregnancyFlow: Boolean, nextDate: LocalDate) {
        binding.tvTitle.fadeIn()

        val formattedNextDate = DateFormatter.formatDateMaybeYear(requireContext(), nextDate, false)

        // Only the string resource differs between the two flows, because both branches use the
        // same pink color.
        val (format, color) = if (isPregnancyFlow)
            R.string.on_boarding_next_ovulation to ContextCompat.getColor(requireContext(), R.color.both_pink)
        else
            R.string.on_boarding_next_period to ContextCompat.getColor(requireContext(), R.color.both_pink)

        // Builds the title from the chosen string and the formatted date, passing a bold style and
        // the color as spans.
        val actorSpan = SpannableFormatter.format(
            resources,
            format,
            formattedNextDate,
            mutableListOf(
                StyleSpan(Typeface.BOLD),
                ForegroundColorSpan(color)
            )
        )

        binding.tvTitle.text = actorSpan
    }

    @ProvidePresenter
    fun providePresenter() = presenter

    override fun sendResult(result: OnBoardingStepResult) {
        // The parent receives the result under the "on_boarding_step_request" key, with the result
        // packed into a Bundle by StepResultBundles.
        parentFragmentManager.setFragmentResult(
            "on_boarding_step_request",
            StepResultBundles.toBundle(result)
        )
    }

    override fun createBackAction(): () -> Unit = {
        presenter.onBackPressed()
    }

    override fun getRootLayout(): ConstraintLayout {
        return binding.clRoot
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so presenter is already set for every later
        // lifecycle call.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        val result = DataBindingUtil.inflate<FragmentNextPeriodOvulationStepBinding>(
            inflater,
            R.layout.fr_onboarding_step_next_period_ovulation,
            container,
            false
        )
        binding = result
        return result.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnNext.setOnClickListener { presenter.onNextClicked() }

        // The callback is tied to viewLifecycleOwner, so it is dropped when the view is destroyed.
        // System back reaches the same presenter method as createBackAction.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    presenter.onBackPressed()
                }
            })

        // When the arguments or the key are missing, the flag is false, which selects the period
        // flow.
        val isPregnancyFlow = arguments?.getBoolean("is_pregnancy_flow", false) ?: false
        presenter.setPregnancyFlow(isPregnancyFlow)
    }

    companion object Factory {
        fun create(
            isPregnancyFlow: Boolean,
        ): NextPeriodOvulationStepFragment {
            val fragment = NextPeriodOvulationStepFragment()
            val bundle = Bundle()
            // The key must match the one read in onViewCreated.
            bundle.putBoolean("is_pregnancy_flow", isPregnancyFlow)
            bundle.putSerializable("param_toolbar_config", ToolbarConfig())
            fragment.arguments = bundle
            return fragment
        }
    }
}
