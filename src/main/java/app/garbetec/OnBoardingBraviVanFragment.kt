package app.garbetec

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.onboarding.OnboardingQuestions
import app.onboarding.PregnancyQuestions
import app.onboarding.SymptomQuestions
import app.onboarding.questionnaire.OnboardingQuestion
import loading.LoadingFragment
import com.gartavio.womancalendar.onboarding.app.entry.ui.OnBoardingEntryActivity
import com.gartavio.womancalendar.onboarding.app.flow.planningPregnancy.mvp.OnBoardingBraviVanFlowPresenter
import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter
import com.gartavio.womancalendar.paywall.review.ui.ReviewPayWallActivity
import conceptionplan.ConceptionPlanFragment
import feelsupported.FeelSupportedFragment
import weight.AddWeightFragment
import question.QuestionFragment
import periodlength.PeriodLengthFragment
import reachgoal.ReachGoalFragment
import pinsetup.ServiceConfig
import planning.PlanningQuestions
import welvarix.WelvaRixView
import jalritro.JalriTroFragment
import app.onboarding.chart.PlanningChartFragment
import moxy.ktx.MoxyKtxDelegate
import javax.inject.Provider
import onboarding3.OnBoardingStepFragment
import app.onboarding.planning.PersonalizedApproachFragment
import aboutcycle.AboutCycleFragment
import app.onboarding.toolbar.OnBoardingToolbarConfig as ToolbarConfig
import valleza.CloverValleZaFragment
import base.BaseToolbarFragment
import lastcycle.LastCycleFragment
import selvevex.SelveVexFragment
import onboarding.symptoms.TodaySymptomsFragment
import calculation.CalculationFragment
import cyclelength.CycleLengthFragment
import injector.FragmentInjector
import onboarding.conception.ConceptionChancesFragment
import javax.inject.Inject

class OnBoardingBraviVanFragment :
    OnBoardingStepFragment<OnboardingQuestion>(),
    WelvaRixView {

    @Inject
    lateinit var presenterProvider: Provider<OnBoardingBraviVanFlowPresenter>

    /**
     * The presenter is created lazily through presenterProvider, only on first access, so it is
     * never built before onAttach has run injection. The key is the presenter class name plus
     * ".presenter", and another delegate using the same key would resolve to the same presenter.
     */
    private val presenterDelegate = MoxyKtxDelegate(
        mvpDelegate,
        OnBoardingBraviVanFlowPresenter::class.java.name + ".presenter"
    ) { presenterProvider.get() }

    override val emptyValue: Nothing?
        get() = null

    override val presenter: OnBoardingBraviVanFlowPresenter by presenterDelegate

    override fun createStepFragment(step: OnboardingQuestion): Fragment? {
        // The when is an expression with no else branch, so every OnboardingQuestion subtype must
        // have a branch here. A new subtype will not compile until one is added. PayWall maps to
        // null, so that step gets no fragment of its own.
        return when (step) {
            is OnboardingQuestion.ReachGoal -> ReachGoalFragment.newInstance(step.screenConfig)
            is OnboardingQuestion.PredictionQuestion -> QuestionFragment.newInstance(
                SymptomQuestions.predictionRelevantQuestion(
                    step.isOnboardingFlowOptimizationExp
                ),
                step.screenConfig
            )
            is OnboardingQuestion.FeelSupported -> FeelSupportedFragment.newInstance(step.screenConfig)
            is OnboardingQuestion.DisorderQuestion -> QuestionFragment.newInstance(
                OnboardingQuestions.disordersQuestion(),
                step.screenConfig
            )
            is OnboardingQuestion.PregnantFeelings -> QuestionFragment.newInstance(
                PregnancyQuestions.pregnantFeelingsQuestion(),
                step.screenConfig
            )
            is OnboardingQuestion.PlanFirstPregnancyQuestion -> QuestionFragment.newInstance(
                PregnancyQuestions.firstPregnancyQuestion(),
                step.screenConfig
            )
            is OnboardingQuestion.MedicineQuestion -> QuestionFragment.newInstance(
                OnboardingQuestions.sedativesQuestion(),
                step.screenConfig
            )
            is OnboardingQuestion.MedicinePrenatalQuestion -> QuestionFragment.newInstance(
                OnboardingQuestions.prenatalMedicineQuestion(),
                step.screenConfig
            )
            is OnboardingQuestion.BreastQuestion -> QuestionFragment.newInstance(
                OnboardingQuestions.breastQuestion(),
                step.screenConfig
            )
            is OnboardingQuestion.NumberOfKids -> QuestionFragment.newInstance(
                PregnancyQuestions.numberOfKidsQuestion(),
                step.screenConfig
            )
            is OnboardingQuestion.GoodHands -> PlanningChartFragment.newInstance(step.screenConfig)
            is OnboardingQuestion.HowLongQuestion -> QuestionFragment.newInstance(
                PlanningQuestions.howLongQuestion(),
                step.screenConfig
            )
            is OnboardingQuestion.ConceiveDateQuestion -> QuestionFragment.newInstance(
                PlanningQuestions.conceiveDateQuestion(
                    requireContext(),
                    step.isAfterSixMonthsConceiveDateExp
                ),
                step.screenConfig
            )
            is OnboardingQuestion.MotherhoodExpectationsQuestion -> QuestionFragment.newInstance(
                PlanningQuestions.motherhoodExpectationsQuestion(),
                step.screenConfig
            )
            is OnboardingQuestion.LifestyleChangesQuestion -> QuestionFragment.newInstance(
                PlanningQuestions.lifestyleChangesQuestion(),
                step.screenConfig
            )
            is OnboardingQuestion.PersonalizedApproach -> PersonalizedApproachFragment.newInstance(
                step.screenConfig
            )
            is OnboardingQuestion.AboutCycle -> AboutCycleFragment.newInstance(step.screenConfig)
            is OnboardingQuestion.SelveVexBlock -> SelveVexFragment.newInstance(step.screenConfig)
            is OnboardingQuestion.CycleLength -> CycleLengthFragment.newInstance(step.screenConfig)
            is OnboardingQuestion.PeriodLength -> PeriodLengthFragment.newInstance(step.screenConfig)
            is OnboardingQuestion.LastCycle -> LastCycleFragment.newInstance(null)
            is OnboardingQuestion.Calculation -> CalculationFragment.newInstance(step.screenConfig)
            is OnboardingQuestion.PayWall -> null
            is OnboardingQuestion.TodaySymptoms -> TodaySymptomsFragment.newInstance(step.screenConfig)
            is OnboardingQuestion.FocusAreasQuestion -> QuestionFragment.newInstance(
                SymptomQuestions.focusAreasQuestion(),
                step.screenConfig
            )
            is OnboardingQuestion.AbdominalPainFrequencyQuestion -> QuestionFragment.newInstance(
                SymptomQuestions.abdominalPainFrequencyQuestion(),
                step.screenConfig
            )
            is OnboardingQuestion.AbdominalPainReasonQuestion -> QuestionFragment.newInstance(
                SymptomQuestions.abdominalPainReasonQuestion(),
                step.screenConfig
            )
            is OnboardingQuestion.DischargeAmountQuestion -> QuestionFragment.newInstance(
                SymptomQuestions.dischargeAmountQuestion(),
                step.screenConfig
            )
            is OnboardingQuestion.AddWeight -> AddWeightFragment.newInstance(step.screenConfig)
            is OnboardingQuestion.NutritionQuestion -> QuestionFragment.newInstance(
                OnboardingQuestions.nutritionQuestion(),
                step.screenConfig
            )
            is OnboardingQuestion.FoodHardToResistQuestion -> QuestionFragment.newInstance(
                OnboardingQuestions.foodQuestion(step.isNeutralLastAnswerExp),
                step.screenConfig
            )
            is OnboardingQuestion.WorkWithNutritionistQuestion -> QuestionFragment.newInstance(
                SymptomQuestions.workWithNutritionistQuestion(),
                step.screenConfig
            )
            is OnboardingQuestion.MeditationQuestion -> QuestionFragment.newInstance(
                SymptomQuestions.meditationQuestion(),
                step.screenConfig
            )
            is OnboardingQuestion.PhysicalActivityQuestion -> QuestionFragment.newInstance(
                OnboardingQuestions.physicalActivityQuestion(),
                step.screenConfig
            )
            is OnboardingQuestion.JalriTro -> JalriTroFragment.newInstance(step.screenConfig)
            is OnboardingQuestion.PinSetup -> ServiceConfig.newInstance(step.screenConfig)
            is OnboardingQuestion.Loading -> LoadingFragment.newInstance(step.screenConfig)
            is OnboardingQuestion.ConceptionChances -> ConceptionChancesFragment.newInstance(step.screenConfig)
            is OnboardingQuestion.ConceptionPlan -> ConceptionPlanFragment.newInstance(
                step.screenConfig,
                step.summary,
                step.isAfterSixMonthsConceiveDateExp
            )
            is OnboardingQuestion.ZalbeRixValleZa,
            is OnboardingQuestion.EarlyZalbeRixValleZa -> CloverValleZaFragment.newInstance(step.screenConfig)
        }
    }

    override fun onAttach(context: Context) {
        // Injection must come before super.onAttach so that presenterProvider is set before
        // anything can resolve the presenter. Reading the lateinit field earlier would throw.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    /**
     * The cast throws if this fragment is hosted by any activity other than
     * OnBoardingEntryActivity. If setOnPayWallClosed returns null, the safe call skips the launch,
     * so no paywall opens and no result is submitted.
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
                // Closing the paywall submits an empty result, so the flow moves on whatever
                // happened inside the paywall.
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
        // The key must match the one written in newInstance. Missing arguments or a missing key
        // both fall back to false.
        presenter.setAdult(arguments?.getBoolean("param_is_adult", false) ?: false)
    }

    /**
     * The flow presenter doubles as the scope presenter, so both roles share one instance and its
     * state.
     */
    override fun getScopePresenter(): OnBoardingScopePresenter {
        return presenter
    }

    companion object Factory {

        fun newInstance(
            isAdult: Boolean,
            toolbarConfig: ToolbarConfig
        ): OnBoardingBraviVanFragment {
            val fragment = OnBoardingBraviVanFragment()
            // The toolbar arguments are built first and the adult flag is added to the same
            // Bundle, so both travel together as the fragment arguments.
            val args = BaseToolbarFragment.Builder.build(toolbarConfig).apply {
                putBoolean("param_is_adult", isAdult)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
