/*
 * Onboarding step that shows a sample AI analysis for one InsightStep. onAttach injects the
 * fragment, and onCreateView inflates the binding. onViewCreated reads the step from the arguments
 * (NUTRITION if it is absent) and passes it to the presenter. showAiType then fills the image,
 * title and sample values, and chains a tip animation in and then down. Create instances through
 * newInstance so the step argument and the base class arguments are present.
 */
package onboarding.aianalysis

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.LinearItemsBinding
import injection.Injector
import app.onboarding.bundles.OnBoardingStepFragment
import app.onboarding.toolbar.OnBoardingToolbarConfig
import app.ui.helpers.scaleAndFade
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.app.step.ai.mvp.AiAnalysisPresenter
import insight.ai.InsightStep
import android.view.animation.AccelerateInterpolator as ExitInterpolator
import android.view.animation.DecelerateInterpolator as EnterInterpolator
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import onboarding.view.ai.AiTypeView

class AiAnalysisFragment : OnBoardingStepFragment(), AiTypeView {

    /**
     * Set by Injector in onAttach; the provider is asked for a presenter only when the
     * moxyPresenter delegate needs to create one.
     */
    @Inject
    lateinit var presenterProvider: Provider<AiAnalysisPresenter>

    private lateinit var binding: LinearItemsBinding

    /**
     * Decelerating interpolator, used for the tip's entrance in animateTipIn.
     */
    private val stateDelegate = EnterInterpolator()
    /**
     * Accelerating interpolator, used for the follow-up fade in fadeTipDim.
     */
    private val animationHolder = ExitInterpolator()
    /**
     * Moxy keeps this presenter across configuration changes, so presenterProvider is consulted
     * only when no presenter exists yet.
     */
    override val presenter: AiAnalysisPresenter
            by moxyPresenter { presenterProvider.get() }

    /**
     * The when has no else, so it must cover every InsightStep value; CALORIES and NUTRITION share
     * the food image.
     */
    private fun getAnalysisImageResId(aiType: InsightStep) = when (aiType) {
        InsightStep.CALORIES, InsightStep.NUTRITION -> R.drawable.img_onboarding_ai_analysis_food
        InsightStep.DISCHARGE -> R.drawable.img_onboarding_ai_analysis_discharge
        InsightStep.HYDRATION -> R.drawable.img_onboarding_ai_analysis_urine
    }

    /**
     * CALORIES also falls to the else, but showAnalysisAmounts only calls this for steps other
     * than CALORIES.
     */
    private fun getDescriptionResId(aiType: InsightStep) = when (aiType) {
        InsightStep.DISCHARGE -> R.string.on_boarding_ai_discharge_normal
        InsightStep.HYDRATION -> R.string.on_boarding_ai_hydrated_well
        else -> R.string.on_boarding_ai_nutrition_best_choice
    }

    private fun getTitleResId(aiType: InsightStep) = when (aiType) {
        InsightStep.CALORIES -> R.string.on_boarding_ai_calories_title
        InsightStep.DISCHARGE -> R.string.on_boarding_ai_discharge_title
        InsightStep.HYDRATION -> R.string.on_boarding_ai_hydrated_title
        InsightStep.NUTRITION -> R.string.on_boarding_ai_nutrition_title
    }

    private fun onContinueClick(view: View) {
        presenter.onContinue()
    }

    /**
     * The trailing lambda chains fadeTipDim on the same view, which switches from the decelerating
     * interpolator to the accelerating one.
     */
    private fun animateTipIn(view: View) {
        view.scaleAndFade(
            1.0f, 1.0f,
            350L,
            4400L,
            stateDelegate
        ) {
            fadeTipDim(view)
        }
    }

    private fun fadeTipDim(view: View) {
        view.scaleAndFade(
            0.5f, 0f,
            350L,
            1400L,
            animationHolder,
        )
    }

    /**
     * CALORIES fills four text views with fixed sample quantities. The other steps only put a
     * description string into titleText.
     */
    private fun showAnalysisAmounts(aiType: InsightStep) {
        if (aiType == InsightStep.CALORIES) {
            // The formatter uses the device's default locale and the SHORT width, so 20 grams
            // renders in a localized short form such as "20 g".
            val measureFormat = android.icu.text.MeasureFormat.getInstance(
                Locale.getDefault(),
                android.icu.text.MeasureFormat.FormatWidth.SHORT
            )
            binding.subtitleText.text =
                measureFormat.format(
                    android.icu.util.Measure(240, android.icu.util.MeasureUnit.FOODCALORIE)
                )
            binding.valueText.text =
                measureFormat.format(
                    android.icu.util.Measure(20, android.icu.util.MeasureUnit.GRAM)
                )
            binding.hintText.text =
                measureFormat.format(
                    android.icu.util.Measure(30, android.icu.util.MeasureUnit.GRAM)
                )
            binding.unitText.text =
                measureFormat.format(
                    android.icu.util.Measure(10, android.icu.util.MeasureUnit.GRAM)
                )
        } else {
            binding.titleText.setText(getDescriptionResId(aiType))
        }
    }

    /**
     * Fills the screen for the step and then animates the view that holds its sample result. That
     * is layoutTwo for CALORIES, or titleText otherwise, which has just received its description.
     */
    override fun showAiType(
        aiType: InsightStep
    ) {
        binding.animation.playAnimation()
        binding.imageView.setImageResource(getAnalysisImageResId(aiType))
        binding.linkedText.setLinkedText(getTitleResId(aiType))

        showAnalysisAmounts(aiType)

        animateTipIn(
            when (aiType) {
                InsightStep.CALORIES -> binding.layoutTwo
                else -> binding.titleText
            }
        )
    }

    /**
     * Gives the base onboarding class the container it places the toolbar in.
     */
    override val toolbarContainer get() = binding.container

    /**
     * Injection runs before super.onAttach so presenterProvider is set before the presenter
     * delegate is first read.
     */
    override fun onAttach(context: Context) {
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fr_onboarding_step_ai_analysis, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // API 33 added the typed getSerializable(key, Class). Older versions use the deprecated
        // call plus a nullable cast. Missing arguments or a missing key fall back to NUTRITION.
        @Suppress("DEPRECATION")
        val aiType =
            ((if (Build.VERSION.SDK_INT >= 33) {
                arguments?.getSerializable(
                    ARG_PARAM_AI_ANALYSIS_TYPE,
                    InsightStep::class.java
                )
            } else {
                arguments?.getSerializable(ARG_PARAM_AI_ANALYSIS_TYPE) as InsightStep?
            })
                ?: InsightStep.NUTRITION)
        // The presenter gets the step each time the view is created, including after recreation.
        presenter.setAiType(aiType)

        binding.actionButton.setOnClickListener(this::onContinueClick)
    }

    /**
     * Keeps the argument key private, so only newInstance can write it and only onViewCreated
     * reads it.
     */
    companion object Factory {
        private const val ARG_PARAM_AI_ANALYSIS_TYPE = "param_ai_analysis_type"

        fun newInstance(
            aiType: InsightStep,
            toolbarConfig: OnBoardingToolbarConfig?
        ): AiAnalysisFragment =
            AiAnalysisFragment()
                .also {
                    // The step is added to the same bundle that the base class builds from
                    // toolbarConfig, so both sets of arguments travel together.
                    it.arguments = OnBoardingStepFragment.createArguments(toolbarConfig).apply {
                        putSerializable(ARG_PARAM_AI_ANALYSIS_TYPE, aiType)
                    }
                }
    }
}
