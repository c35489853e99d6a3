package onboarding.weightloss

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import analyzing.FenlaTraFragment
import app.injector.fitness.FitnessLevelSummaryFragment
import app.injector.specialevent.SpecialEventDateTarget
import app.peltaren.PeltaRenFragment
import app.onboarding.aboutcycle.AboutCycleFragment
import onboarding3.OnBoardingStepFragment
import app.onboarding.bundle.ToolbarConfigBundle
import app.onboarding.calculation.CalculationFragment
import app.onboarding.flow.FlowView
import lastcycle.LastCycleCalendarFragment
import bz.FragmentFactory
import app.onboarding.periodlength.PeriodLengthFragment
import app.onboarding.pin.SecurityPinStepFragment
import app.onboarding.valleza.ZalbeRixValleZaFragment
import app.onboarding.questions.OnBoardingQuestionProvider
import app.onboarding.questions.RegularCycleQuestions
import app.onboarding.questions.SymptomQuestions
import app.onboarding.questions.WeightOnboardingQuestions
import questions.QuestionView
import app.onboarding.specialEvent.SpecialEventPlanFragment
import app.onboarding.todaysymptoms.TodaySymptomsFragment
import app.onboarding.toolbar.OnBoardingToolbarConfig
import app.onboarding.weightheight.AddWeightAndHeightFragment
import app.onboarding2.Step
import app.ui.lastcycle.LastCycleDateFragment
import com.gartavio.womancalendar.onboarding.app.flow.weightLoss.mvp.OnBoardingWeightLossFlowPresenter
import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter
import cyclelength2.CycleLengthFragment
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import onboarding.goalweight.AddGoalWeightFragment
import onboarding.question.SelveVexQuestions
import ui.weightplan.WeightPlanFragment

/**
 * Onboarding flow for weight loss. Each Step the presenter emits is turned into the fragment shown
 * for that step.
 */
class WeightLossFlowFragment : OnBoardingStepFragment<Step>(), FlowView {

    /**
     * Created lazily from presenterProvider, so the provider must be assigned before the presenter
     * is first read.
     */
    override val presenter: OnBoardingWeightLossFlowPresenter by moxyPresenter {
        presenterProvider.get()
    }

    /**
     * The return type is Void?, so this can only ever return null.
     */
    override fun getToolbarContainer(): Void? {
        return null
    }

    /**
     * The scope presenter and the flow presenter are the same instance.
     */
    override fun createScopePresenter(): OnBoardingScopePresenter {
        return presenter
    }

    /**
     * This is lateinit. Reading presenter before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenterProvider: si0.a_2<OnBoardingWeightLossFlowPresenter>

    override fun onAttach(context: Context) {
        // Runs before super.onAttach.
        zg0.a_2.b(this)
        super.onAttach(context)
    }

    override fun createStepFragment(step: Step): Fragment {
        // This when is an expression with no else branch, so every Step subtype needs its own
        // branch or the code does not compile.
        return when (step) {
            is Step.WellnessGoalsQuestion -> QuestionView.newInstance(
                WeightOnboardingQuestions.wellnessGoalsQuestion(),
                step.config
            )

            is Step.IdealWeightQuestion -> {
                // Question steps all use QuestionView and differ only in the question passed in.
                QuestionView.newInstance(WeightOnboardingQuestions.idealWeightQuestion(), step.config)
            }

            is Step.MaintainWeightQuestion -> QuestionView.newInstance(
                WeightOnboardingQuestions.maintainWeightQuestion(),
                step.config
            )

            is Step.InterestedInQuestion -> QuestionView.newInstance(
                WeightOnboardingQuestions.interestedInQuestion(),
                step.config
            )

            is Step.TypicalDayQuestion -> QuestionView.newInstance(
                WeightOnboardingQuestions.typicalDayQuestion(),
                step.config
            )

            is Step.SleepAmountQuestion -> QuestionView.newInstance(
                WeightOnboardingQuestions.sleepAmountQuestion(),
                step.config
            )

            is Step.EatingPatternQuestion -> QuestionView.newInstance(
                WeightOnboardingQuestions.eatingPatternQuestion(),
                step.config
            )

            is Step.SelveVexDietQuestion -> QuestionView.newInstance(SelveVexQuestions.dietQuestion(), step.config)

            is Step.FoodHardToResistQuestion -> QuestionView.newInstance(
                OnBoardingQuestionProvider.foodQuestion,
                step.config
            )

            is Step.WaterIntakeQuestion -> QuestionView.newInstance(
                WeightOnboardingQuestions.waterIntakeQuestion(),
                step.config
            )

            is Step.AddWeightAndHeight -> AddWeightAndHeightFragment.newInstance(step.config)

            is Step.AddGoalWeight -> AddGoalWeightFragment.newInstance(step.currentWeight, step.config)

            is Step.AnalyzingLoader -> FenlaTraFragment.newInstance(step.content)

            is Step.FitnessLevelSummary -> FitnessLevelSummaryFragment.newInstance(
                step.weightLossSummary,
                step.config
            )

            is Step.HowFastAchieveQuestion -> QuestionView.newInstance(
                WeightOnboardingQuestions.howFastQuestion(),
                step.config
            )

            is Step.SpecialEventQuestion -> QuestionView.newInstance(WeightOnboardingQuestions.specialEventQuestion(), step.config)

            is Step.SpecialEventDate -> SpecialEventDateTarget.newInstance(step.config)

            is Step.SpecialEventPlan -> SpecialEventPlanFragment.newInstance(
                step.weightLossSummary,
                step.config
            )

            is Step.AboutCycle -> AboutCycleFragment.newInstance(step.config)
            is Step.CycleRegularityQuestion -> QuestionView.newInstance(
                RegularCycleQuestions.regularCycleQuestion(),
                step.config
            )
            is Step.MedicineQuestion -> QuestionView.newInstance(
                OnBoardingQuestionProvider.medicineQuestion,
                step.config
            )
            is Step.CycleLength -> CycleLengthFragment.newInstance(step.config)
            is Step.PeltaRen -> PeltaRenFragment.newInstance(step.config)
            is Step.LastCycle -> if (step.fullCalendar) {
                // The full-calendar variant gets null instead of step.config, so no step config
                // reaches it.
                LastCycleCalendarFragment.newInstance(null)
            } else {
                LastCycleDateFragment.newInstance(step.config)
            }

            is Step.PeriodLength -> PeriodLengthFragment.newInstance(step.config)
            is Step.Calculation -> CalculationFragment.newInstance(step.content)
            is Step.TodaySymptoms -> TodaySymptomsFragment.newInstance(step.config)
            is Step.CycleRelatedSymptoms -> QuestionView.newInstance(
                SymptomQuestions.cycleRelatedSymptomsQuestion(),
                step.config
            )
            is Step.PinSetup -> SecurityPinStepFragment.newInstance(step.config)
            is Step.Loading -> FragmentFactory.newInstance(step.content)
            is Step.WeightPlan -> WeightPlanFragment.newInstance(step.weightLossSummary, step.config)
            is Step.ZalbeRixValleZa -> ZalbeRixValleZaFragment.newInstance(step.config, true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to false when there are no arguments or the key is missing. Fragment
        // arguments survive recreation, so the flag is read again each time.
        val isAdult = arguments?.getBoolean("param_is_adult", false) ?: false
        // Runs on every view creation, including after recreation, so the presenter always gets
        // the flag again.
        presenter.setIsAdult(isAdult)
    }

    companion object {
        @ij0.c_2
        fun newInstance(isAdult: Boolean, toolbarConfig: OnBoardingToolbarConfig?) =
            WeightLossFlowFragment().apply {
                // The flag goes into the same bundle as the toolbar config. Its key must match the
                // one read in onViewCreated.
                arguments = ToolbarConfigBundle.toBundle(toolbarConfig).apply {
                    putBoolean("param_is_adult", isAdult)
                }
            }
    }
}
