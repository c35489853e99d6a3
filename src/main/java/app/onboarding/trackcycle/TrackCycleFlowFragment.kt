/*
 * Hosts the track-cycle onboarding flow in a fragment backed by a Moxy presenter that is built
 * from an injected Provider. The adult flag set in newInstance travels in the arguments Bundle
 * beside the toolbar arguments, and the presenter receives it once the view exists. For each
 * OnboardingQuestion, the createStepFragment override picks a screen. Questionnaire steps become a
 * QuestionView fed by a fixed question provider, and other steps get their own fragment. A step's
 * OnBoardingToolbarConfig is passed to that screen either as it is or after toFlowConfig turns it
 * into the flow ToolbarConfig that some screens take.
 */
package app.onboarding.trackcycle

import com.gartavio.womancalendar.onboarding.step.aboutCycle.ui.AboutCycleStepFragment as AboutCycleFragment
import onboarding.aianalysis.AiAnalysisFragment
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.annotation.MethodMarker
import app.peltaren.JustWantFragment
import app.onboarding.base.OnBoardingStepFragment
import app.onboarding.calculation.CalculationFragment
import app.onboarding.feelsupported.FeelSupportedFragment
import app.onboarding.periodlength.PeriodLengthFragment
import app.onboarding.pin.SecurityPinStepFragment
import app.onboarding.questions.DradarioQuestionProvider
import app.onboarding.questions.CycleOnboardingQuestions
import app.onboarding.questions.OnBoardingQuestionProvider
import app.onboarding.questions.RegularCycleQuestions
import app.onboarding.questions.SymptomQuestions
import app.onboarding.toolbar.OnBoardingToolbarConfig
import app.ui.cards.CardsScreen
import app.ui.lastcycle.LastCycleDateFragment
import app.weightpicker.WeightPickerHost
import com.gartavio.womancalendar.onboarding.app.flow.trackCycle.mvp.OnBoardingTrackCycleFlowPresenter
import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter
import onboarding.cycleimpact.CycleImpactStepFragment
import cyclelength2.CycleLengthFragment
import javax.inject.Provider
import injection.Injector
import javax.inject.Inject
import lastcycle.LastCycleCalendarFragment
import bz.LoadingFragment as FragmentFactory
import moxy.ktx.moxyPresenter
import onboarding.experts.ExpertsFragment
import onboarding.question5.OnboardingQuestion
import onboarding.reachgoal.ReachGoalTrackCycleFragment
import onboarding.valleza.ZalbeRixValleZaFragment as PayWallFragment
import questions.QuestionView
import app.onboarding.sex.SexBlockIntercutFragment as SexBlockFragment
import app.onboarding.insight.InsightType
import flow.ToolbarConfig
import galbetia.GalbeTiaStep
import onboarding.symptoms.TodaySymptomsFragment
import app.onboarding.bundles.OnBoardingStepFragment.Companion as ToolbarConfigArgs

class TrackCycleFlowFragment : OnBoardingStepFragment<OnboardingQuestion>(), CardsScreen {

    /**
     * Set by Injector.inject in onAttach. Because it is lateinit, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenterProvider: Provider<OnBoardingTrackCycleFlowPresenter>

    /**
     * Moxy runs this lambda only when it has no stored presenter for this view, so
     * presenterProvider.get() is not called again for a presenter that Moxy keeps across
     * recreation.
     */
    override val presenter: OnBoardingTrackCycleFlowPresenter by moxyPresenter { presenterProvider.get() }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so presenterProvider is already set before any
        // later lifecycle step can make the moxyPresenter delegate call it.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so the presenter gets the flag again after the view is
        // rebuilt. Missing arguments and a missing key both give false.
        presenter.setAdult(arguments?.getBoolean(PARAM_IS_ADULT, false) ?: false)
    }

    /**
     * Returns the same presenter, typed as the generic scope presenter with star-projected type
     * arguments.
     */
    fun getScopePresenter(): OnBoardingScopePresenter<*, *> = presenter

    /**
     * Always returns null, because the Nothing? return type allows no other value.
     */
    fun getToolbarContainer(): Nothing? = null

    /**
     * The when is an expression with no else branch, so the compiler requires a branch for every
     * OnboardingQuestion subtype, and a new step will not build until it is mapped here. Question
     * content comes from the provider objects rather than from the step. The step adds only its
     * toolbar config, plus aiType for AiHydration and isFullCalendar for LastCycle. Calculation
     * and SexBlock also get fixed values, false and InsightType.LEARN, whatever the step holds.
     */
    override fun createStepFragment(step: OnboardingQuestion): Fragment = when (step) {
        is OnboardingQuestion.AbdominalPainFrequencyQuestion -> QuestionView.newInstance(
            SymptomQuestions.abdominalPainFrequencyQuestion(),
            step.toolbarConfig.toFlowConfig()
        )
        is OnboardingQuestion.AbdominalPainReasonQuestion -> QuestionView.newInstance(
            SymptomQuestions.abdominalPainReasonQuestion(),
            step.toolbarConfig.toFlowConfig()
        )
        is OnboardingQuestion.AboutCycle -> AboutCycleFragment.newInstance()
        is OnboardingQuestion.AddWeight -> WeightPickerHost.newInstance(step.toolbarConfig)
        is OnboardingQuestion.Adhd -> QuestionView.newInstance(
            OnBoardingQuestionProvider.getAdhdQuestion(),
            step.toolbarConfig.toFlowConfig()
        )
        is OnboardingQuestion.AiHydration -> AiAnalysisFragment.newInstance(
            step.aiType,
            step.toolbarConfig
        )
        is OnboardingQuestion.BreastQuestion -> QuestionView.newInstance(
            OnBoardingQuestionProvider.getBreastQuestion(),
            step.toolbarConfig.toFlowConfig()
        )
        is OnboardingQuestion.BrandWatch -> QuestionView.newInstance(
            SymptomQuestions.brandWatchQuestion(),
            step.toolbarConfig.toFlowConfig()
        )
        is OnboardingQuestion.ReachGoal -> ReachGoalTrackCycleFragment.newInstance(step.toolbarConfig)
        is OnboardingQuestion.Calculation -> CalculationFragment.newInstance(false, step.toolbarConfig)
        is OnboardingQuestion.Experts -> ExpertsFragment.newInstance(step.toolbarConfig)
        is OnboardingQuestion.DradarioQuestion -> QuestionView.newInstance(
            DradarioQuestionProvider.getDradarioQuestion(),
            step.toolbarConfig.toFlowConfig()
        )
        is OnboardingQuestion.CycleImpactBlock -> CycleImpactStepFragment.newInstance(step.toolbarConfig.toFlowConfig())
        is OnboardingQuestion.CycleImpactDischargeQuestion -> QuestionView.newInstance(
            CycleOnboardingQuestions.dischargeQuestion(),
            step.toolbarConfig.toFlowConfig()
        )
        is OnboardingQuestion.CycleImpactSexQuestion -> QuestionView.newInstance(
            SymptomQuestions.sexKnowQuestion(),
            step.toolbarConfig.toFlowConfig()
        )
        is OnboardingQuestion.CycleLength -> CycleLengthFragment.newInstance(step.toolbarConfig)
        is OnboardingQuestion.CycleRegularityQuestion -> QuestionView.newInstance(
            RegularCycleQuestions.regularCycleQuestion(),
            step.toolbarConfig.toFlowConfig()
        )
        is OnboardingQuestion.CycleRelatedSymptoms -> QuestionView.newInstance(
            SymptomQuestions.cycleRelatedSymptomsQuestion(),
            step.toolbarConfig.toFlowConfig()
        )
        is OnboardingQuestion.DischargeAmountQuestion -> QuestionView.newInstance(
            SymptomQuestions.dischargeAmountQuestion(),
            step.toolbarConfig.toFlowConfig()
        )
        is OnboardingQuestion.DisorderQuestion -> QuestionView.newInstance(
            OnBoardingQuestionProvider.getDisordersQuestion(),
            step.toolbarConfig.toFlowConfig()
        )
        is OnboardingQuestion.DoctorConsultingQuestion -> QuestionView.newInstance(
            CycleOnboardingQuestions.doctorConsultQuestion(),
            step.toolbarConfig.toFlowConfig()
        )
        is OnboardingQuestion.Loading -> FragmentFactory.newInstance(step.toolbarConfig)
        is OnboardingQuestion.FeelSupported -> FeelSupportedFragment.newInstance(step.toolbarConfig)
        is OnboardingQuestion.FoodHardToResistQuestion -> QuestionView.newInstance(
            OnBoardingQuestionProvider.getFoodQuestion(),
            step.toolbarConfig.toFlowConfig()
        )
        is OnboardingQuestion.JustWant -> JustWantFragment.newInstance(step.toolbarConfig)
        is OnboardingQuestion.LastCycle -> {
            // The full-calendar variant gets null instead of step.toolbarConfig, so the step's config is
            // not passed on in that case.
            if (step.isFullCalendar) {
                LastCycleCalendarFragment.newInstance(null)
            } else {
                // The date variant gets the step's raw OnBoardingToolbarConfig without
                // toFlowConfig, as do dedicated fragments such as PeriodLengthFragment and
                // CycleLengthFragment.
                LastCycleDateFragment.newInstance(step.toolbarConfig)
            }
        }
        is OnboardingQuestion.MedicineQuestion -> QuestionView.newInstance(
            OnBoardingQuestionProvider.getMedicineQuestion(),
            step.toolbarConfig.toFlowConfig()
        )
        is OnboardingQuestion.MentalHealthQuestion -> QuestionView.newInstance(
            OnBoardingQuestionProvider.getMentalHealthQuestion(),
            step.toolbarConfig.toFlowConfig()
        )
        is OnboardingQuestion.PeriodFeelingsQuestion -> QuestionView.newInstance(
            CycleOnboardingQuestions.feelAboutPeriodQuestion(),
            step.toolbarConfig.toFlowConfig()
        )
        is OnboardingQuestion.PeriodLength -> PeriodLengthFragment.newInstance(step.toolbarConfig)
        is OnboardingQuestion.PhysicalActivityQuestion -> QuestionView.newInstance(
            OnBoardingQuestionProvider.getPhysicalActivityQuestion(),
            step.toolbarConfig.toFlowConfig()
        )
        is OnboardingQuestion.PinSetup -> SecurityPinStepFragment.newInstance(step.toolbarConfig)
        is OnboardingQuestion.PlaceholderQuestion -> QuestionView.newInstance(
            CycleOnboardingQuestions.discomfortQuestion(),
            step.toolbarConfig.toFlowConfig()
        )
        is OnboardingQuestion.PredictionQuestion -> QuestionView.newInstance(
            SymptomQuestions.predictionQuestion(),
            step.toolbarConfig.toFlowConfig()
        )
        is OnboardingQuestion.SkinQuestion -> QuestionView.newInstance(
            OnBoardingQuestionProvider.getSkinQuestion(),
            step.toolbarConfig.toFlowConfig()
        )
        is OnboardingQuestion.SleepQuestion -> QuestionView.newInstance(
            OnBoardingQuestionProvider.getSleepQuestion(),
            step.toolbarConfig.toFlowConfig()
        )
        is OnboardingQuestion.ZalbeRixValleZa -> PayWallFragment.newInstance(step.toolbarConfig.toFlowConfig())
        is OnboardingQuestion.SexLifeQuestion -> QuestionView.newInstance(
            OnBoardingQuestionProvider.getSexLifeQuestion(),
            step.toolbarConfig.toFlowConfig()
        )
        is OnboardingQuestion.SexBlock -> SexBlockFragment.newInstance(InsightType.LEARN, step.toolbarConfig.toFlowConfig())
        is OnboardingQuestion.SmartWatch -> QuestionView.newInstance(
            SymptomQuestions.smartWatchQuestion(),
            step.toolbarConfig.toFlowConfig()
        )
        is OnboardingQuestion.GalbeTia -> GalbeTiaStep.newInstance(step.toolbarConfig)
        is OnboardingQuestion.TodaySymptoms -> TodaySymptomsFragment.newInstance(step.toolbarConfig.toFlowConfig())
        is OnboardingQuestion.WhyTrackCycleQuestion -> QuestionView.newInstance(
            CycleOnboardingQuestions.whyTrackCycleQuestion(),
            step.toolbarConfig.toFlowConfig()
        )
    }

    /**
     * The question and built step screens take the flow toolbar: the step's back navigation, skip
     * button and transparency carry over.
     */
    private fun OnBoardingToolbarConfig?.toFlowConfig(): ToolbarConfig? = this?.let {
        // For example, a config with a non-NONE backNavigation, skipParam Skip(textResId = R) and
        // isTransparent true becomes ToolbarConfig(BACK, SkipButtonAction(R), true). Any skipParam
        // that is not SkipParam.Skip, null included, gives a null buttonAction, so no skip button
        // is requested.
        ToolbarConfig(
            backNavigation = if (it.backNavigation == OnBoardingToolbarConfig.BackNavigation.NONE) {
                ToolbarConfig.BackNavigation.NONE
            } else {
                ToolbarConfig.BackNavigation.BACK
            },
            buttonAction = (it.skipParam as? OnBoardingToolbarConfig.SkipParam.Skip)
                ?.let { skip -> ToolbarConfig.ButtonAction.SkipButtonAction(skip.textResId) },
            isTransparent = it.isTransparent
        )
    }

    companion object {

        /**
         * newInstance writes this key and onViewCreated reads it, so both must use this one
         * constant for the flag to arrive.
         */
        private const val PARAM_IS_ADULT = "param_is_adult"

        @MethodMarker
        fun newInstance(isAdult: Boolean, toolbarConfig: OnBoardingToolbarConfig?) =
            TrackCycleFlowFragment().apply {
                // createArguments first builds the Bundle from the toolbar config, and then the
                // adult flag is added to that same Bundle. The key must therefore not clash with
                // any key createArguments writes, or putBoolean would overwrite that value. The
                // framework keeps fragment arguments across recreation, which is why onViewCreated
                // can read the flag again after a rebuild.
                arguments = ToolbarConfigArgs.createArguments(toolbarConfig).apply {
                    putBoolean(PARAM_IS_ADULT, isAdult)
                }
            }
    }
}
