/*
 * Hosts the planning-pregnancy onboarding flow: for each OnboardingQuestion step it is asked to
 * show, it builds the matching screen fragment and converts the step's toolbar settings into the
 * form that screen takes. The flow presenter comes from a Moxy delegate fed by an injected
 * provider, so injection in onAttach has to happen before the presenter is first used. The adult
 * flag goes from newInstance into the fragment arguments and is handed to the presenter in
 * onViewCreated. Continue opens the review paywall through the host activity, and closing the
 * paywall submits an empty result to the presenter.
 */
package app.garbetec

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.onboarding.OnboardingQuestions
import app.onboarding.PregnancyQuestions
import app.onboarding.SymptomQuestions
import app.onboarding.questionnaire.OnboardingQuestion
import bz.LoadingFragment
import com.gartavio.womancalendar.onboarding.app.entry.ui.OnBoardingEntryActivity
import com.gartavio.womancalendar.onboarding.app.flow.planningPregnancy.mvp.OnBoardingPlanningPregnancyFlowPresenter
import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter
import com.gartavio.womancalendar.paywall.review.ui.ReviewPayWallActivity
import conceptionplan.ConceptionPlanFragment
import app.onboarding.feelsupported.FeelSupportedFragment
import com.gartavio.womancalendar.onboarding.step.weight.ui.AddWeightStepFragment
import question.QuestionFragment
import app.onboarding.periodlength.PeriodLengthFragment
import com.gartavio.womancalendar.onboarding.step.reachGoal.pregnant.ui.ReachGoalStepFragment
import app.onboarding.pin.SecurityPinStepFragment
import planning.PlanningQuestions
import welvarix.WelvaRixView
import app.onboarding.insight.InsightType
import app.onboarding.sex.SexBlockIntercutFragment
import app.onboarding.chart.PlanningChartFragment
import moxy.ktx.MoxyKtxDelegate
import javax.inject.Provider
import onboarding3.OnBoardingStepFragment
import app.onboarding.planning.PersonalizedApproachFragment
import com.gartavio.womancalendar.onboarding.step.aboutCycle.ui.AboutCycleStepFragment
import flow.ToolbarConfig
import app.onboarding.toolbar.OnBoardingToolbarConfig
import app.onboarding.ToolbarConfig as StepToolbarConfig
import onboarding.valleza.ZalbeRixValleZaFragment
import base.BaseToolbarFragment
import app.ui.lastcycle.LastCycleDateFragment
import onboarding.cycleimpact.CycleImpactStepFragment
import onboarding.symptoms.TodaySymptomsFragment
import app.onboarding.calculation.CalculationFragment
import cyclelength2.CycleLengthFragment
import injection.FragmentInjector
import onboarding.conception.ConceptionChancesFragment
import javax.inject.Inject

class OnBoardingPlanningPregnancyFragment :
    OnBoardingStepFragment<OnboardingQuestion>(),
    WelvaRixView {

    /**
     * Filled by FragmentInjector.inject in onAttach; the presenter factory below reads it, so it
     * must be set before presenter is first read, or the lateinit access throws.
     */
    @Inject
    lateinit var presenterProvider: Provider<OnBoardingPlanningPregnancyFlowPresenter>

    /**
     * Moxy delegate that keys the presenter by the presenter class name plus ".presenter" and
     * builds it through presenterProvider whenever the delegate needs a new instance.
     */
    private val presenterDelegate = MoxyKtxDelegate(
        mvpDelegate,
        OnBoardingPlanningPregnancyFlowPresenter::class.java.name + ".presenter"
    ) { presenterProvider.get() }

    val emptyValue: Nothing?
        get() = null

    override val presenter: OnBoardingPlanningPregnancyFlowPresenter by presenterDelegate

    /**
     * Most question steps wrap a fixed question set in QuestionFragment, while dedicated steps get
     * their own fragment; the toolbar goes through toFlowConfig or toStepConfig depending on which
     * config type that fragment takes, and steps whose screenConfig is nullable pass null on via
     * ?. instead of converting.
     */
    override fun createStepFragment(step: OnboardingQuestion): Fragment? {
        // The when has no else branch, so as an expression it must cover every OnboardingQuestion
        // type, and a new step type will not compile until it is mapped here. PayWall gets no
        // fragment and yields null. ConceiveDateQuestion calls requireContext, so this must run
        // while the fragment is attached. ZalbeRixValleZa and EarlyZalbeRixValleZa share one
        // branch and the same fragment.
        return when (step) {
            is OnboardingQuestion.ReachGoal -> ReachGoalStepFragment.newInstance()
            is OnboardingQuestion.PredictionQuestion -> QuestionFragment.newInstance(
                SymptomQuestions.predictionRelevantQuestion(
                    step.isOnboardingFlowOptimizationExp
                ),
                step.screenConfig.toFlowConfig()
            )
            is OnboardingQuestion.FeelSupported -> FeelSupportedFragment.newInstance(step.screenConfig.toStepConfig())
            is OnboardingQuestion.DisorderQuestion -> QuestionFragment.newInstance(
                OnboardingQuestions.disordersQuestion(),
                step.screenConfig.toFlowConfig()
            )
            is OnboardingQuestion.PregnantFeelings -> QuestionFragment.newInstance(
                PregnancyQuestions.pregnantFeelingsQuestion(),
                step.screenConfig.toFlowConfig()
            )
            is OnboardingQuestion.PlanFirstPregnancyQuestion -> QuestionFragment.newInstance(
                PregnancyQuestions.firstPregnancyQuestion(),
                step.screenConfig.toFlowConfig()
            )
            is OnboardingQuestion.MedicineQuestion -> QuestionFragment.newInstance(
                OnboardingQuestions.sedativesQuestion(),
                step.screenConfig.toFlowConfig()
            )
            is OnboardingQuestion.MedicinePrenatalQuestion -> QuestionFragment.newInstance(
                OnboardingQuestions.prenatalMedicineQuestion(),
                step.screenConfig.toFlowConfig()
            )
            is OnboardingQuestion.BreastQuestion -> QuestionFragment.newInstance(
                OnboardingQuestions.breastQuestion(),
                step.screenConfig.toFlowConfig()
            )
            is OnboardingQuestion.NumberOfKids -> QuestionFragment.newInstance(
                PregnancyQuestions.numberOfKidsQuestion(),
                step.screenConfig.toFlowConfig()
            )
            is OnboardingQuestion.GoodHands -> PlanningChartFragment.newInstance(step.screenConfig.toFlowConfig())
            is OnboardingQuestion.HowLongQuestion -> QuestionFragment.newInstance(
                PlanningQuestions.howLongQuestion(),
                step.screenConfig.toFlowConfig()
            )
            is OnboardingQuestion.ConceiveDateQuestion -> QuestionFragment.newInstance(
                PlanningQuestions.conceiveDateQuestion(requireContext()),
                step.screenConfig.toFlowConfig()
            )
            is OnboardingQuestion.MotherhoodExpectationsQuestion -> QuestionFragment.newInstance(
                PlanningQuestions.motherhoodExpectationsQuestion(),
                step.screenConfig.toFlowConfig()
            )
            is OnboardingQuestion.LifestyleChangesQuestion -> QuestionFragment.newInstance(
                PlanningQuestions.lifestyleChangesQuestion(),
                step.screenConfig.toFlowConfig()
            )
            is OnboardingQuestion.PersonalizedApproach -> PersonalizedApproachFragment.newInstance(
                step.screenConfig.toFlowConfig()
            )
            is OnboardingQuestion.AboutCycle -> AboutCycleStepFragment.newInstance()
            is OnboardingQuestion.CycleImpactBlock -> CycleImpactStepFragment.newInstance(step.screenConfig?.toFlowConfig())
            is OnboardingQuestion.CycleLength -> CycleLengthFragment.newInstance(step.screenConfig.toStepConfig())
            is OnboardingQuestion.PeriodLength -> PeriodLengthFragment.newInstance(step.screenConfig.toStepConfig())
            is OnboardingQuestion.LastCycle -> LastCycleDateFragment.newInstance(null)
            is OnboardingQuestion.Calculation -> CalculationFragment.newInstance(true, step.screenConfig?.toStepConfig())
            is OnboardingQuestion.PayWall -> null
            is OnboardingQuestion.TodaySymptoms -> TodaySymptomsFragment.newInstance(step.screenConfig.toFlowConfig())
            is OnboardingQuestion.FocusAreasQuestion -> QuestionFragment.newInstance(
                SymptomQuestions.focusAreasQuestion(),
                step.screenConfig.toFlowConfig()
            )
            is OnboardingQuestion.AbdominalPainFrequencyQuestion -> QuestionFragment.newInstance(
                SymptomQuestions.abdominalPainFrequencyQuestion(),
                step.screenConfig.toFlowConfig()
            )
            is OnboardingQuestion.AbdominalPainReasonQuestion -> QuestionFragment.newInstance(
                SymptomQuestions.abdominalPainReasonQuestion(),
                step.screenConfig.toFlowConfig()
            )
            is OnboardingQuestion.DischargeAmountQuestion -> QuestionFragment.newInstance(
                SymptomQuestions.dischargeAmountQuestion(),
                step.screenConfig.toFlowConfig()
            )
            is OnboardingQuestion.AddWeight -> AddWeightStepFragment.newInstance()
            is OnboardingQuestion.NutritionQuestion -> QuestionFragment.newInstance(
                OnboardingQuestions.nutritionQuestion(),
                step.screenConfig.toFlowConfig()
            )
            is OnboardingQuestion.FoodHardToResistQuestion -> QuestionFragment.newInstance(
                OnboardingQuestions.foodQuestion(step.isNeutralLastAnswerExp),
                step.screenConfig.toFlowConfig()
            )
            is OnboardingQuestion.WorkWithNutritionistQuestion -> QuestionFragment.newInstance(
                SymptomQuestions.workWithNutritionistQuestion(),
                step.screenConfig.toFlowConfig()
            )
            is OnboardingQuestion.MeditationQuestion -> QuestionFragment.newInstance(
                SymptomQuestions.meditationQuestion(),
                step.screenConfig.toFlowConfig()
            )
            is OnboardingQuestion.PhysicalActivityQuestion -> QuestionFragment.newInstance(
                OnboardingQuestions.physicalActivityQuestion(),
                step.screenConfig.toFlowConfig()
            )
            is OnboardingQuestion.SexBlock -> SexBlockIntercutFragment.newInstance(InsightType.LEARN, step.screenConfig?.toFlowConfig())
            is OnboardingQuestion.PinSetup -> SecurityPinStepFragment.newInstance(step.screenConfig.toStepConfig())
            is OnboardingQuestion.Loading -> LoadingFragment.newInstance(step.screenConfig)
            is OnboardingQuestion.ConceptionChances -> ConceptionChancesFragment.newInstance(step.screenConfig.toFlowConfig())
            is OnboardingQuestion.ConceptionPlan -> ConceptionPlanFragment.newInstance(
                step.screenConfig.toFlowConfig(),
                step.summary,
                step.isAfterSixMonthsConceiveDateExp
            )
            is OnboardingQuestion.ZalbeRixValleZa,
            is OnboardingQuestion.EarlyZalbeRixValleZa -> ZalbeRixValleZaFragment.newInstance(step.screenConfig?.toFlowConfig())
        }
    }

    /**
     * Injects before super.onAttach so presenterProvider is already set for any presenter access
     * that happens during or after the base attach.
     */
    override fun onAttach(context: Context) {
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    /**
     * Opens the review paywall with source "Onboarding"; the host must be an
     * OnBoardingEntryActivity or the cast throws. setOnPayWallClosed registers the close callback
     * and returns a nullable launcher, so when it returns null the paywall is not launched.
     */
    override fun onContinueClicked() {
        val intent = ReviewPayWallActivity.createIntent(
            requireActivity(),
            null,
            "Onboarding",
            true
        )

        (requireActivity() as OnBoardingEntryActivity)
            .setOnPayWallClosed {
                // Closing the paywall reports an empty result to the presenter in place of an
                // answer.
                presenter.submitEmptyResult()
            }
            ?.launch(
                intent
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // set param to presenter
        val presenter = presenter
        // Reads the flag stored by newInstance; with no arguments or no such key it falls back to
        // false, and it is passed again on every view creation, such as after the view is
        // recreated.
        presenter.setAdult(arguments?.getBoolean("param_is_adult", false) ?: false)
    }

    /**
     * Hands the flow presenter to the base class as its scope presenter, so both work on the same
     * instance.
     */
    override fun getScopePresenter(): OnBoardingScopePresenter<OnboardingQuestion, *> {
        return presenter
    }

    /**
     * The steps hold their toolbar as app.onboarding.ToolbarConfig; the step fragments take it in
     * their own forms. Only the back navigation and the skip button carry over.
     */
    private fun StepToolbarConfig.toFlowConfig(): ToolbarConfig = ToolbarConfig(
        backNavigation = ToolbarConfig.BackNavigation.valueOf(backNavigation.name),
        buttonAction = (buttonAction as? StepToolbarConfig.ButtonAction.SkipButtonAction)
            ?.let { ToolbarConfig.ButtonAction.SkipButtonAction(it.textResId) }
    )

    /**
     * Same idea as toFlowConfig, for screens that take OnBoardingToolbarConfig: a skip action with
     * textResId r becomes SkipParam.Skip(r), and any other action becomes null. valueOf matches
     * enum constants by name in both converters, so the BackNavigation enums must share constant
     * names or valueOf throws IllegalArgumentException.
     */
    private fun StepToolbarConfig.toStepConfig(): OnBoardingToolbarConfig = OnBoardingToolbarConfig(
        backNavigation = OnBoardingToolbarConfig.BackNavigation.valueOf(backNavigation.name),
        skipParam = (buttonAction as? StepToolbarConfig.ButtonAction.SkipButtonAction)
            ?.let { OnBoardingToolbarConfig.SkipParam.Skip(it.textResId) }
    )

    companion object Factory {

        // Stores the toolbar config through BaseToolbarFragment's argument builder and adds
        // isAdult under "param_is_adult", the key onViewCreated reads back.
        fun newInstance(
            isAdult: Boolean,
            toolbarConfig: ToolbarConfig?
        ): OnBoardingPlanningPregnancyFragment {
            val fragment = OnBoardingPlanningPregnancyFragment()
            val args = BaseToolbarFragment.Builder.createArguments(toolbarConfig).apply {
                putBoolean("param_is_adult", isAdult)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
