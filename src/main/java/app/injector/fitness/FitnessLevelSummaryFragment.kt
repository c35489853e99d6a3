/*
 * Fragment for an onboarding step that shows a weight-loss summary: target weight, current weight,
 * height, BMI-based fitness level and the user's answers. onViewCreated reads the
 * WeightLossSummary that newInstance stored in the arguments and passes it to the presenter. The
 * presenter then calls back the show* methods, which fill the bound views. The order matters:
 * onAttach injects the provider before the lazy presenter is first read, and onCreateView sets up
 * the binding before any callback writes to it. The button forwards to presenter.onContinue.
 */
package app.injector.fitness

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.onboarding.meltato.MeltaToView
import app.binding.CycleDetailsBinding
import injection.Injector
import app.onboarding.bundles.OnBoardingStepFragment
import app.onboarding.toolbar.OnBoardingToolbarConfig
import app.onboarding.weightheight.HeightFormatter
import app.onboarding2.WeightLossSummary
import app.ui.helpers.SpannableBuilder
import app.ui.helpers.ThemeAttributes
import app.weight.format.WeightFormatter
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.app.step.fitnessLevel.mvp.FitnessLevel
import com.gartavio.womancalendar.onboarding.app.step.fitnessLevel.mvp.FitnessLevelPresenter
import com.gartavio.womancalendar.onboarding.common.question.extras.AnswerOption2
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter

class FitnessLevelSummaryFragment : OnBoardingStepFragment(), MeltaToView {

    @Inject
    lateinit var presenterProvider: Provider<FitnessLevelPresenter>

    /**
     * Moxy creates the presenter lazily through presenterProvider, so that provider must be
     * injected before this property is first accessed.
     */
    override val presenter: FitnessLevelPresenter by moxyPresenter { presenterProvider.get() }

    private lateinit var binding: CycleDetailsBinding

    companion object {

        fun newInstance(
            weightLossSummary: WeightLossSummary,
            toolbarConfig: OnBoardingToolbarConfig?,
        ): FitnessLevelSummaryFragment {
            val fragment = FitnessLevelSummaryFragment()
            val args = createArguments(toolbarConfig)
            // The "param.summary" key must match the key that onViewCreated reads. Otherwise the
            // screen falls back to an empty WeightLossSummary.
            args.putSerializable("param.summary", weightLossSummary)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so presenterProvider is set before anything can
        // reach the presenter.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fr_onboarding_step_fitness_level_summary,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        // On API 33 and later the typed getSerializable overload is used, and older versions use
        // the untyped call with a cast. If the arguments or the entry are missing, a default
        // WeightLossSummary() is used instead.
        val weightLossSummary: WeightLossSummary =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                args?.getSerializable(
                    "param.summary",
                    WeightLossSummary::class.java
                )
            else
                args?.getSerializable("param.summary")) as WeightLossSummary?
                ?: WeightLossSummary()

        // The summary is handed over only after the binding exists, because the presenter's show*
        // callbacks write into binding views.
        presenter.setSummary(weightLossSummary)

        binding.button.setOnClickListener { onSummaryClicked(it) }
    }

    override val toolbarContainer: ConstraintLayout
        get() = binding.constraintLayout

    private fun onSummaryClicked(view: View) {
        presenter.onContinue()
    }

    override fun showWeight(weight: Float, isMetricSystem: Boolean) {
        val format = WeightFormatter.formatWeightWithUnit(requireContext(), weight, isMetricSystem)
        // The accent colour is applied as a span to the formatted weight, which is inserted into
        // the lose-weight string.
        val accentColor =
            ThemeAttributes.getColorAttr(requireContext(), ru.evtatia.sdk.auth.R.attr.colorAccent)
        binding.textView7.text = SpannableBuilder.buildParameterSpannable(
            resources,
            R.string.on_boarding_weight_summary_lose_weight,
            format,
            listOf(ForegroundColorSpan(accentColor))
        )
    }

    override fun showBmi(bmi: Double) {
        // The fitness level derived from the BMI selects the image, label text and card background
        // colour, so all three always agree.
        val fitnessLevel: FitnessLevel = FitnessLevel.levelFor(bmi)
        binding.imageView1.setImageResource(FitnessLevel.imageRes(fitnessLevel))
        binding.textView3.text = WeightFormatter.formatBmi(bmi)
        binding.textView2.setText(FitnessLevel.textRes(fitnessLevel))
        binding.cardView1.setCardBackgroundColor(
            ThemeAttributes.getColorAttr(
                requireContext(),
                FitnessLevel.colorAttr(fitnessLevel)
            )
        )
    }

    override fun showHeight(height: Double, isMetricSystem: Boolean) {
        binding.textView9.text = HeightFormatter.formatHeight(height, isMetricSystem)
    }

    override fun showCurrentWeight(currentWeight: Float, isMetricSystem: Boolean) {
        binding.textView15.text = WeightFormatter.formatWeightWithUnit(
            requireContext(),
            currentWeight,
            isMetricSystem
        )
    }

    override fun showSummary(
        lifestyle: AnswerOption2?,
        wellnessGoals: ArrayList<AnswerOption2>?,
        eatingPattern: AnswerOption2?
    ) {
        // If either lifestyle or its answer text is null, a generic take-care string is shown
        // instead.
        binding.textView10.text =
            lifestyle?.answerText?.resolveText(requireContext()) ?: getString(
                R.string.on_boarding_weight_summary_take_care
            )
        // Goals are joined with ", ", so two answers A and B read "A, B". An empty list gives an
        // empty string, and only a null list shows the fallback.
        binding.textView17.text =
            wellnessGoals?.joinToString(", ") { formatWellnessGoal(it) }
                ?: getString(R.string.on_boarding_weight_summary_explore_wellness)
        binding.textView4.text =
            eatingPattern?.answerText?.resolveText(
                requireContext()
            ) ?: getString(
                R.string.on_boarding_weight_summary_eating_habits
            )
    }

    private fun formatWellnessGoal(answer: AnswerOption2): CharSequence {
        return answer.answerText.resolveText(requireContext())
    }
}
