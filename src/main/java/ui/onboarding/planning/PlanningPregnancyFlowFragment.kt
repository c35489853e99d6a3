/*
 * Hosts the pregnancy-planning onboarding flow: it maps each OnboardingQuestion step to the
 * fragment that shows it and passes step results up to the enclosing flow. The presenter comes
 * from an injected Provider through moxy, so injection in onAttach has to happen before the
 * presenter is first requested. newInstance stores the adult flag next to the toolbar arguments,
 * and onViewCreated hands that flag to the presenter. Steps shown on the shared question screen,
 * and a few dedicated fragments, get their toolbar converted into the generic ToolbarConfig by
 * toFlowConfig.
 */
package ui.onboarding.planning

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.annotation.MethodMarker
import app.onboarding.bundles.OnBoardingStepFragment.Companion as StepArguments
import app.onboarding.base.OnBoardingStepFragment
import app.onboarding.calculation.CalculationFragment
import app.onboarding.feelsupported.FeelSupportedFragment
import app.onboarding.prinelor.HealthInsightsFragment
import app.onboarding.periodlength.PeriodLengthFragment
import app.onboarding.pin.SecurityPinStepFragment
import app.view3.StepView as PlanningPregnancyFlowView
import app.onboarding.questions.KidsAndPregnancyQuestions
import app.onboarding.questions.OnBoardingQuestionProvider
import app.onboarding.questions.SymptomQuestions
import app.onboarding.toolbar.OnBoardingToolbarConfig
import app.peltaren.JustWantFragment
import app.planning.PregnancyPlanningQuestions
import app.ui.comparison.ComparisonFragment
import app.ui.lastcycle.LastCycleDateFragment
import app.weightpicker.WeightPickerHost
import app.onboarding.conception.ConceptionChancesFragment
import bz.LoadingFragment as FragmentFactory
import com.gartavio.womancalendar.onboarding.app.flow.planningPregnancy.mvp.OnBoardingPlanningPregnancyFlowPresenter
import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter
import cyclelength2.CycleLengthFragment
import questions.QuestionView
import com.gartavio.womancalendar.onboarding.step.reachGoal.pregnant.ui.ReachGoalStepFragment as ReachGoalFragment
import onboarding.symptoms.TodaySymptomsFragment
import com.gartavio.womancalendar.onboarding.step.aboutCycle.ui.AboutCycleStepFragment as AboutCycleFragment
import onboarding.aianalysis.AiAnalysisFragment
import onboarding.cycleimpact.CycleImpactStepFragment
import onboarding.planning.ui.PlanningChartFragment
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import app.onboarding.sex.SexBlockIntercutFragment as SexBlockFragment
import app.onboarding.insight.InsightType
import app.onboarding.toolbar.OnBoardingStepResult
import app.onboarding.toolbar.toBundle
import flow.ToolbarConfig
import lastcycle.LastCycleCalendarFragment
import personalized.PersonalizedApproachFragment
import onboarding.question4.OnboardingQuestion
import javax.inject.Provider
import galbetia.GalbeTiaStep
import injection.Injector

/**
 * Acts as the planning flow's view and as a step host whose steps are OnboardingQuestion values;
 * the fragment for each step comes from createStepFragment.
 */
class PlanningPregnancyFlowFragment : OnBoardingStepFragment<OnboardingQuestion>(), PlanningPregnancyFlowView {

    /**
     * Set by Injector.inject in onAttach; because the property is lateinit, reading it earlier
     * throws.
     */
    @Inject
    lateinit var presenterProvider: Provider<OnBoardingPlanningPregnancyFlowPresenter>

    /**
     * The lambda runs only when moxy has to build a presenter for this view, and each run takes a
     * new instance from the provider.
     */
    override val presenter: OnBoardingPlanningPregnancyFlowPresenter by moxyPresenter {
        presenterProvider.get()
    }

    companion object {
        /**
         * The arguments are set before the fragment is attached, so they survive recreation by the
         * fragment manager.
         */
        @MethodMarker
        fun newInstance(isAdult: Boolean, toolbarConfig: OnBoardingToolbarConfig?): PlanningPregnancyFlowFragment {
            return PlanningPregnancyFlowFragment().apply {
                // The adult flag is written into the same bundle that holds the toolbar arguments,
                // so one arguments object carries both.
                arguments = StepArguments.createArguments(toolbarConfig).apply {
                    putBoolean(ARG_IS_ADULT, isAdult)
                }
            }
        }

        /**
         * The key is shared by newInstance, which writes the flag, and onViewCreated, which reads
         * it back.
         */
        const val ARG_IS_ADULT = "param_is_adult"
    }

    /**
     * Exposes the flow presenter under its scope-presenter type; the return compiles, so the flow
     * presenter is such a presenter.
     */
    fun getScopePresenter(): OnBoardingScopePresenter<*, *> = presenter

    fun getToolbarContainer(): Void? = null

    override fun onAttach(context: Context) {
        // Injects before the presenter is first needed; without this call the provider above is
        // still uninitialized when moxy builds the presenter.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments and a missing key both give false. The flag is sent again each time a
        // view is created, including after recreation.
        presenter.setAdult(arguments?.getBoolean(ARG_IS_ADULT, false) ?: false)
    }

    /**
     * Hands the step result up under the keys the steps use, so the flow this one is nested in
     * receives it.
     */
    override fun showResult(result: OnBoardingStepResult) {
        // The parent must listen on this exact request key; a result set again before delivery
        // replaces the earlier one for that key.
        parentFragmentManager.setFragmentResult("on_boarding_step_request", result.toBundle())
    }

    /**
     * The question and built step screens take the flow toolbar: the step's back navigation, skip
     * button and transparency carry over.
     */
    private fun OnBoardingToolbarConfig?.toFlowConfig(): ToolbarConfig? = this?.let {
        // A null config gives null. Otherwise NONE back navigation stays NONE and every other
        // value becomes BACK. A Skip parameter becomes a skip button with its text resource, and
        // any other skip parameter leaves buttonAction null. For example, a config whose back
        // navigation is not NONE, with a Skip carrying some text resource and isTransparent true,
        // maps to BACK, that skip button and a transparent toolbar.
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

    /**
     * The when has no else branch, so the compiler requires a branch for every OnboardingQuestion
     * subtype, and a new question type fails to compile here until it is mapped. Shared question
     * screens get their page from a question provider plus the converted toolbar config. Dedicated
     * fragments mostly take the raw step config, while AboutCycle and ReachGoal get no config at
     * all.
     */
    override fun createStepFragment(step: OnboardingQuestion): Fragment {
        // Each branch builds a new fragment. Only the values read from the step, such as
        // isEditHowLongExp, aiType and isFullCalendar, reach it, and the step object itself is not
        // kept.
        return when (step) {
            is OnboardingQuestion.PlanFirstPregnancyQuestion -> QuestionView.newInstance(KidsAndPregnancyQuestions.firstPregnancyQuestion(), step.toolbarConfig.toFlowConfig())
            is OnboardingQuestion.GoodHands -> PlanningChartFragment.create(step.toolbarConfig)
            is OnboardingQuestion.AboutCycle -> AboutCycleFragment.newInstance()
            is OnboardingQuestion.CycleImpactBlock -> CycleImpactStepFragment.newInstance(step.toolbarConfig.toFlowConfig())
            is OnboardingQuestion.MedicinePrenatalQuestion -> QuestionView.newInstance(OnBoardingQuestionProvider.getPrenatalMedicineQuestion(), step.toolbarConfig.toFlowConfig())
            is OnboardingQuestion.PredictionQuestion -> QuestionView.newInstance(SymptomQuestions.predictionQuestion(), step.toolbarConfig.toFlowConfig())
            is OnboardingQuestion.BreastQuestion -> QuestionView.newInstance(OnBoardingQuestionProvider.getBreastQuestion(), step.toolbarConfig.toFlowConfig())
            is OnboardingQuestion.DisorderQuestion -> QuestionView.newInstance(OnBoardingQuestionProvider.getDisordersQuestion(), step.toolbarConfig.toFlowConfig())
            is OnboardingQuestion.ConceiveDateQuestion -> QuestionView.newInstance(PregnancyPlanningQuestions.conceiveDatePage(requireContext()), step.toolbarConfig.toFlowConfig())
            is OnboardingQuestion.HowLongQuestion -> QuestionView.newInstance(PregnancyPlanningQuestions.howLongPage(step.isEditHowLongExp), step.toolbarConfig.toFlowConfig())
            is OnboardingQuestion.DueDateQuestion -> QuestionView.newInstance(PregnancyPlanningQuestions.dueDatePage(), step.toolbarConfig.toFlowConfig())
            is OnboardingQuestion.LifestyleChangesQuestion -> QuestionView.newInstance(PregnancyPlanningQuestions.lifestylePage(), step.toolbarConfig.toFlowConfig())
            is OnboardingQuestion.MotherhoodExpectationsQuestion -> QuestionView.newInstance(PregnancyPlanningQuestions.motherhoodPage(), step.toolbarConfig.toFlowConfig())
            is OnboardingQuestion.CycleImpactSexQuestion -> QuestionView.newInstance(SymptomQuestions.sexKnowQuestion(), step.toolbarConfig.toFlowConfig())
            is OnboardingQuestion.ReachGoal -> ReachGoalFragment.newInstance()
            is OnboardingQuestion.NumberOfKids -> QuestionView.newInstance(KidsAndPregnancyQuestions.numberOfKidsQuestion(), step.toolbarConfig.toFlowConfig())
            is OnboardingQuestion.PregnantFeelings -> QuestionView.newInstance(KidsAndPregnancyQuestions.pregnantFeelingsQuestion(), step.toolbarConfig.toFlowConfig())
            is OnboardingQuestion.PinSetup -> SecurityPinStepFragment.newInstance(step.toolbarConfig)
            is OnboardingQuestion.MedicineQuestion -> QuestionView.newInstance(OnBoardingQuestionProvider.getSedativesQuestion(), step.toolbarConfig.toFlowConfig())
            is OnboardingQuestion.CycleLength -> CycleLengthFragment.newInstance(step.toolbarConfig)
            is OnboardingQuestion.PeriodLength -> PeriodLengthFragment.newInstance(step.toolbarConfig)
            is OnboardingQuestion.AbdominalPainReasonQuestion -> QuestionView.newInstance(SymptomQuestions.abdominalPainReasonQuestion(), step.toolbarConfig.toFlowConfig())
            is OnboardingQuestion.LastCycle -> {
                // With the full calendar, the step's toolbar config is dropped and null is passed;
                // otherwise the date fragment gets the step's config.
                if (step.isFullCalendar) LastCycleCalendarFragment.newInstance(null)
                else LastCycleDateFragment.newInstance(step.toolbarConfig)
            }
            is OnboardingQuestion.AbdominalPainFrequencyQuestion -> QuestionView.newInstance(SymptomQuestions.abdominalPainFrequencyQuestion(), step.toolbarConfig.toFlowConfig())
            is OnboardingQuestion.Calculation -> CalculationFragment.newInstance(true, step.toolbarConfig)
            is OnboardingQuestion.DischargeAmountQuestion -> QuestionView.newInstance(SymptomQuestions.dischargeAmountQuestion(), step.toolbarConfig.toFlowConfig())
            is OnboardingQuestion.TodaySymptoms -> TodaySymptomsFragment.newInstance(step.toolbarConfig.toFlowConfig())
            is OnboardingQuestion.ConceptionChances -> ConceptionChancesFragment.newInstance(step.toolbarConfig)
            is OnboardingQuestion.Loading -> FragmentFactory.newInstance(step.toolbarConfig)
            is OnboardingQuestion.JustWant -> JustWantFragment.newInstance(step.toolbarConfig)
            is OnboardingQuestion.CycleRelatedSymptoms -> QuestionView.newInstance(SymptomQuestions.cycleRelatedSymptomsQuestion(), step.toolbarConfig.toFlowConfig())
            is OnboardingQuestion.SexBlock -> SexBlockFragment.newInstance(InsightType.LEARN, step.toolbarConfig.toFlowConfig())
            is OnboardingQuestion.SmartWatch -> QuestionView.newInstance(SymptomQuestions.smartWatchQuestion(), step.toolbarConfig.toFlowConfig())
            is OnboardingQuestion.BrandWatch -> QuestionView.newInstance(SymptomQuestions.brandWatchQuestion(), step.toolbarConfig.toFlowConfig())
            is OnboardingQuestion.NutritionQuestion -> QuestionView.newInstance(OnBoardingQuestionProvider.getNutritionQuestion(), step.toolbarConfig.toFlowConfig())
            is OnboardingQuestion.SleepQuestion -> QuestionView.newInstance(OnBoardingQuestionProvider.getSleepQuestion(), step.toolbarConfig.toFlowConfig())
            is OnboardingQuestion.FoodHardToResistQuestion -> QuestionView.newInstance(OnBoardingQuestionProvider.getFoodQuestion(), step.toolbarConfig.toFlowConfig())
            is OnboardingQuestion.ZalbeRixValleZa -> ComparisonFragment.newInstance(step.toolbarConfig)
            is OnboardingQuestion.AddWeight -> WeightPickerHost.newInstance(step.toolbarConfig)
            is OnboardingQuestion.Adhd -> QuestionView.newInstance(OnBoardingQuestionProvider.getAdhdQuestion(), step.toolbarConfig.toFlowConfig())
            is OnboardingQuestion.PersonalizedApproach -> PersonalizedApproachFragment.newInstance(step.toolbarConfig)
            is OnboardingQuestion.HealthInsights -> HealthInsightsFragment.newInstance(step.toolbarConfig)
            is OnboardingQuestion.AiHydration -> AiAnalysisFragment.newInstance(step.aiType, step.toolbarConfig)
            is OnboardingQuestion.FeelSupported -> FeelSupportedFragment.newInstance(step.toolbarConfig)
            is OnboardingQuestion.PhysicalActivityQuestion -> QuestionView.newInstance(
                OnBoardingQuestionProvider.getPhysicalActivityQuestion(),
                step.toolbarConfig.toFlowConfig()
            )

            is OnboardingQuestion.GalbeTia -> GalbeTiaStep.newInstance(step.toolbarConfig)
        }
    }
}
