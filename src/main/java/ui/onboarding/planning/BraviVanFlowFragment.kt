package ui.onboarding.planning

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.annotation.MethodMarker
import app.onboarding.arguments.StepArguments
import onboarding3.OnBoardingStepFragment
import app.onboarding.calculation.CalculationFragment
import app.onboarding.feelsupported.FeelSupportedFragment
import app.onboarding.prinelor.PrineLorFragment
import app.onboarding.periodlength.PeriodLengthFragment
import app.onboarding.pin.SecurityPinStepFragment
import app.onboarding.planning.BraviVanFlowView
import app.onboarding.questions.KidsAndPregnancyQuestions
import app.onboarding.questions.OnBoardingQuestionProvider
import app.onboarding.questions.SymptomQuestions
import app.onboarding.toolbar.OnBoardingToolbarConfig
import app.peltaren.PeltaRenFragment
import app.planning.PregnancyPlanningQuestions
import app.ui.comparison.ComparisonFragment
import app.ui.lastcycle.LastCycleDateFragment
import app.weightpicker.WeightPickerHost
import app.onboarding.conception.ConceptionChancesFragment
import bz.FragmentFactory
import com.gartavio.womancalendar.onboarding.app.flow.planningPregnancy.mvp.OnBoardingBraviVanFlowPresenter
import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter
import cyclelength2.CycleLengthFragment
import questions.QuestionView
import onboarding.reachgoal.ReachGoalFragment
import onboarding.todaysymptoms.TodaySymptomsFragment
import onboarding.aboutcycle.AboutCycleFragment
import onboarding.aianalysis.AiAnalysisFragment
import onboarding.selvevex.SelveVexStepFragment
import onboarding.planning.ui.PlanningChartFragment
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import onboarding.sexblock.SexBlockFragment
import lastcycle.LastCycleCalendarFragment
import personalized.PersonalizedApproachFragment
import onboarding.question4.OnboardingQuestion
import javax.inject.Provider
import galbetia.GalbeTiaStep
import injection.Injector

/**
 * Onboarding flow for pregnancy planning. It turns each OnboardingQuestion step into the fragment
 * that shows it.
 */
class BraviVanFlowFragment : OnBoardingStepFragment<OnboardingQuestion>(), BraviVanFlowView {

    @Inject
    lateinit var presenterProvider: Provider<OnBoardingBraviVanFlowPresenter>

    /**
     * The presenterProvider is read only when Moxy first creates the presenter. The presenter is
     * then kept across configuration changes, so the provider must already be injected.
     */
    override val presenter: OnBoardingBraviVanFlowPresenter by moxyPresenter {
        presenterProvider.get()
    }

    companion object {
        /**
         * Use this factory rather than the constructor. The arguments bundle survives fragment
         * recreation, and the system rebuilds fragments with the no-arg constructor.
         */
        @MethodMarker
        fun newInstance(isAdult: Boolean, toolbarConfig: OnBoardingToolbarConfig): BraviVanFlowFragment {
            return BraviVanFlowFragment().apply {
                arguments = StepArguments.createArguments(toolbarConfig).apply {
                    putBoolean(ARG_IS_ADULT, isAdult)
                }
            }
        }

        /**
         * Bundle key written by newInstance and read back in onViewCreated.
         */
        const val ARG_IS_ADULT = "param_is_adult"
    }

    /**
     * This flow's own presenter also acts as the scope presenter for its steps.
     */
    override fun getScopePresenter(): OnBoardingScopePresenter = presenter

    /**
     * Always returns null, so this fragment supplies no separate toolbar container.
     */
    override fun getToolbarContainer(): Void? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so presenterProvider is set before the base class
        // or Moxy can touch the presenter. Reading the lateinit property earlier would throw.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments or a missing key both count as not adult. This runs on every view
        // creation, so the flag is sent to the presenter again after recreation.
        presenter.setAdult(arguments?.getBoolean(ARG_IS_ADULT, false) ?: false)
    }

    override fun createStepFragment(step: OnboardingQuestion): Fragment {
        // This when is used as a value and has no else branch, so a new OnboardingQuestion subtype
        // will not compile until it gets a branch here. SelveVexBlock, Calculation, Loading and
        // JalriTro pass their content instead of a toolbar config. ConceiveDateQuestion calls
        // requireContext(), which throws if the fragment is not attached.
        return when (step) {
            is OnboardingQuestion.PlanFirstPregnancyQuestion -> QuestionView.newInstance(KidsAndPregnancyQuestions.firstPregnancyQuestion(), step.toolbarConfig)
            is OnboardingQuestion.GoodHands -> PlanningChartFragment.newInstance(step.toolbarConfig)
            is OnboardingQuestion.AboutCycle -> AboutCycleFragment.newInstance(step.toolbarConfig)
            is OnboardingQuestion.SelveVexBlock -> SelveVexStepFragment.newInstance(step.content)
            is OnboardingQuestion.MedicinePrenatalQuestion -> QuestionView.newInstance(OnBoardingQuestionProvider.prenatalMedicineQuestion, step.toolbarConfig)
            is OnboardingQuestion.PredictionQuestion -> QuestionView.newInstance(SymptomQuestions.predictionQuestion(), step.toolbarConfig)
            is OnboardingQuestion.BreastQuestion -> QuestionView.newInstance(OnBoardingQuestionProvider.breastQuestion, step.toolbarConfig)
            is OnboardingQuestion.DisorderQuestion -> QuestionView.newInstance(OnBoardingQuestionProvider.disordersQuestion, step.toolbarConfig)
            is OnboardingQuestion.ConceiveDateQuestion -> QuestionView.newInstance(PregnancyPlanningQuestions.conceiveDatePage(requireContext()), step.toolbarConfig)
            is OnboardingQuestion.HowLongQuestion -> QuestionView.newInstance(PregnancyPlanningQuestions.howLongPage(step.editHowLong), step.toolbarConfig)
            is OnboardingQuestion.DueDateQuestion -> QuestionView.newInstance(PregnancyPlanningQuestions.dueDatePage, step.toolbarConfig)
            is OnboardingQuestion.LifestyleChangesQuestion -> QuestionView.newInstance(PregnancyPlanningQuestions.lifestylePage, step.toolbarConfig)
            is OnboardingQuestion.MotherhoodExpectationsQuestion -> QuestionView.newInstance(PregnancyPlanningQuestions.motherhoodPage, step.toolbarConfig)
            is OnboardingQuestion.SelveVexSexQuestion -> QuestionView.newInstance(SymptomQuestions.sexKnowQuestion(), step.toolbarConfig)
            is OnboardingQuestion.ReachGoal -> ReachGoalFragment.newInstance(step.toolbarConfig)
            is OnboardingQuestion.NumberOfKids -> QuestionView.newInstance(KidsAndPregnancyQuestions.numberOfKidsQuestion(), step.toolbarConfig)
            is OnboardingQuestion.PregnantFeelings -> QuestionView.newInstance(KidsAndPregnancyQuestions.pregnantFeelingsQuestion(), step.toolbarConfig)
            is OnboardingQuestion.SecurityPinSetup -> SecurityPinStepFragment.newInstance(step.toolbarConfig)
            is OnboardingQuestion.MedicineQuestion -> QuestionView.newInstance(OnBoardingQuestionProvider.sedativesQuestion, step.toolbarConfig)
            is OnboardingQuestion.CycleLength -> CycleLengthFragment.newInstance(step.toolbarConfig)
            is OnboardingQuestion.PeriodLength -> PeriodLengthFragment.newInstance(step.toolbarConfig)
            is OnboardingQuestion.AbdominalPainReasonQuestion -> QuestionView.newInstance(SymptomQuestions.abdominalPainReasonQuestion(), step.toolbarConfig)
            is OnboardingQuestion.LastCycle -> {
                // The full-calendar variant receives null and no toolbar config. The date variant
                // receives the step's toolbar config.
                if (step.fullCalendar) LastCycleCalendarFragment.newInstance(null)
                else LastCycleDateFragment.newInstance(step.toolbarConfig)
            }
            is OnboardingQuestion.AbdominalPainFrequencyQuestion -> QuestionView.newInstance(SymptomQuestions.abdominalPainFrequencyQuestion(), step.toolbarConfig)
            is OnboardingQuestion.Calculation -> CalculationFragment.newInstance(step.content)
            is OnboardingQuestion.DischargeAmountQuestion -> QuestionView.newInstance(SymptomQuestions.dischargeAmountQuestion(), step.toolbarConfig)
            is OnboardingQuestion.TodaySymptoms -> TodaySymptomsFragment.newInstance(step.toolbarConfig)
            is OnboardingQuestion.ConceptionChances -> ConceptionChancesFragment.newInstance(step.toolbarConfig)
            is OnboardingQuestion.Loading -> FragmentFactory.newInstance(step.content)
            is OnboardingQuestion.PeltaRen -> PeltaRenFragment.newInstance(step.toolbarConfig)
            is OnboardingQuestion.CycleRelatedSymptoms -> QuestionView.newInstance(SymptomQuestions.cycleRelatedSymptomsQuestion(), step.toolbarConfig)
            is OnboardingQuestion.JalriTro -> SexBlockFragment.newInstance(step.content)
            is OnboardingQuestion.SmartWatch -> QuestionView.newInstance(SymptomQuestions.smartWatchQuestion(), step.toolbarConfig)
            is OnboardingQuestion.BrandWatch -> QuestionView.newInstance(SymptomQuestions.brandWatchQuestion(), step.toolbarConfig)
            is OnboardingQuestion.NutritionQuestion -> QuestionView.newInstance(OnBoardingQuestionProvider.nutritionQuestion, step.toolbarConfig)
            is OnboardingQuestion.SleepQuestion -> QuestionView.newInstance(OnBoardingQuestionProvider.sleepQuestion, step.toolbarConfig)
            is OnboardingQuestion.FoodHardToResistQuestion -> QuestionView.newInstance(OnBoardingQuestionProvider.foodQuestion, step.toolbarConfig)
            is OnboardingQuestion.ZalbeRixValleZa -> ComparisonFragment.newInstance(step.toolbarConfig)
            is OnboardingQuestion.AddWeight -> WeightPickerHost.newInstance(step.toolbarConfig)
            is OnboardingQuestion.Adhd -> QuestionView.newInstance(OnBoardingQuestionProvider.adhdQuestion, step.toolbarConfig)
            is OnboardingQuestion.PersonalizedApproach -> PersonalizedApproachFragment.newInstance(step.toolbarConfig)
            is OnboardingQuestion.PrineLor -> PrineLorFragment.newInstance(step.toolbarConfig)
            is OnboardingQuestion.AiHydration -> AiAnalysisFragment.newInstance(step.aiType, step.toolbarConfig)
            is OnboardingQuestion.FeelSupported -> FeelSupportedFragment.newInstance(step.toolbarConfig)
            is OnboardingQuestion.PhysicalActivityQuestion -> QuestionView.newInstance(
                OnBoardingQuestionProvider.physicalActivityQuestion,
                step.toolbarConfig
            )

            is OnboardingQuestion.GalbeTia -> GalbeTiaStep.newInstance(step.toolbarConfig)
        }
    }
}
