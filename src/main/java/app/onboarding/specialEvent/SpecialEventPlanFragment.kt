/*
 * Shows an onboarding step that summarizes a weight-loss plan and any special-event answer.
 * newInstance stores a WeightLossSummary in the arguments. onAttach injects dependencies, and
 * onCreateView inflates the binding. onViewCreated reads the summary back, passes it to the
 * presenter and wires the continue button. The presenter then calls showPlan and
 * showSpecialEventAnswer to fill the caption, subtitle, hint and footer views. These callbacks
 * need the binding, so they only work after onCreateView.
 */
package app.onboarding.specialEvent

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.binding.AbstractProfileBinding as SpecialEventPlanBinding
import app.date.DateFormatter
import app.onboarding.bundles.OnBoardingStepFragment
import app.onboarding.plan.SpecialEventPlanView
import app.onboarding.questions.WeightOnboardingQuestions
import app.onboarding.toolbar.OnBoardingToolbarConfig
import app.ui.helpers.SpannableBuilder
import app.ui.helpers.ThemeAttributes.getColorAttr
import app.weight.format.WeightFormatter
import dagger.android.support.AndroidSupportInjection
import app.onboarding2.WeightLossSummary
import com.gartavio.womancalendar.onboarding.app.step.specialEvent.plan.mvp.SpecialEventPlanPresenter
import com.gartavio.womancalendar.onboarding.common.question.extras.EmojiAnswer
import javax.inject.Inject
import moxy.ktx.MoxyKtxDelegate
import org.threeten.bp.LocalDate
import ru.evtatia.sdk.auth.R
import javax.inject.Provider

class SpecialEventPlanFragment : OnBoardingStepFragment(),
    SpecialEventPlanView {

    @Inject
    lateinit var presenterProvider: Provider<SpecialEventPlanPresenter>

    /**
     * The lambda runs only when the delegate has no presenter stored under this tag, so
     * presenterProvider must already be injected by then.
     */
    override val presenter: SpecialEventPlanPresenter by MoxyKtxDelegate(
        mvpDelegate,
        SpecialEventPlanPresenter::class.java.name + ".presenter"
    ) {
        presenterProvider.get()
    }

    private lateinit var binding: SpecialEventPlanBinding

    /**
     * Reads the lateinit binding, so any access before onCreateView throws.
     */
    override val toolbarContainer: ConstraintLayout
        get() = binding.contentLayout

    override fun showPlan(goalWeight: Float, isMetricSystem: Boolean, specialEventDate: LocalDate?) {
        val weight =
            WeightFormatter.formatWeightWithUnit(requireContext(), goalWeight, isMetricSystem)
        val fontColor = getColorAttr(requireContext(), R.attr.colorAccent)
        val spans = listOf(ForegroundColorSpan(fontColor))
        // With an event date, both the weight and the formatted date fill the event variant of the
        // string. Without one, only the weight is substituted. In both cases the accent-colored
        // span is applied.
        val styleText = if (specialEventDate != null) {
            val date = DateFormatter.formatDateYearOptional(requireContext(), specialEventDate, false)
            SpannableBuilder.buildExcludingSpannable(
                resources,
                com.gartavio.womancalendar.R.string.on_boarding_weight_all_in_one_plan_with_event,
                listOf(1),
                spans,
                weight, date
            )
        } else {
            SpannableBuilder.buildParameterSpannable(
                resources,
                com.gartavio.womancalendar.R.string.on_boarding_weight_all_in_one_plan_without_event,
                weight,
                spans
            )
        }

        // If the layout has no caption view, the text is not set.
        binding.captionText?.text = styleText
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so presenterProvider is set before any later
        // lifecycle step reads the presenter.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            com.gartavio.womancalendar.R.layout.fr_onboarding_step_special_event_plan,
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val summary = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("param.summary", WeightLossSummary::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getSerializable("param.summary") as WeightLossSummary?
        }
        presenter.setSummary(summary ?: WeightLossSummary())

        binding.actionButton.setOnClickListener { presenter.onContinueClicked() }
    }

    override fun showSpecialEventAnswer(answer: EmojiAnswer?) {
        // A null answer hides the footer and skips the block below, so the subtitle and hint keep
        // whatever they showed before.
        binding.footerLayout.isVisible = answer != null
        answer?.let {
            // isOther is an extension declared in WeightOnboardingQuestions, brought into scope by
            // with.
            val isOther = with(WeightOnboardingQuestions) { it.isOther() }
            binding.subtitleText?.text = if (isOther) {
                getString(com.gartavio.womancalendar.R.string.on_boarding_weight_all_in_one_plan_special_event)
            } else {
                val physicalExerciseAnswer = it.answerText

                physicalExerciseAnswer.resolveText(requireContext())
            }

            // For an "other" answer the subtitle is a fixed string and the hint is hidden. The
            // emoji is still written into the hidden hint.
            binding.hintText?.isVisible = !isOther
            binding.hintText?.text = it.emoji
        }
    }

    companion object {
        fun newInstance(
            weightLossSummary: WeightLossSummary,
            toolbarConfig: OnBoardingToolbarConfig?
        ): SpecialEventPlanFragment {
            val fr = SpecialEventPlanFragment().apply {
                arguments = OnBoardingStepFragment.createArguments(toolbarConfig).apply {
                    // This key must match the one read in onViewCreated, or the screen falls back
                    // to a default summary.
                    putSerializable("param.summary", weightLossSummary)
                }
            }
            return fr
        }
    }
}
