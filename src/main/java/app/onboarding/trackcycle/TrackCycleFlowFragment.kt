package app.onboarding.trackcycle

import aboutcycle.AboutCycleFragment
import onboarding.aianalysis.AiAnalysisFragment
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.annotation.MethodMarker
import app.peltaren.PeltaRenFragment
import onboarding3.OnBoardingStepFragment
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
import onboarding.selvevex.SelveVexStepFragment
import cyclelength2.CycleLengthFragment
import javax.inject.Provider
import injection.Injector
import javax.inject.Inject
import lastcycle.LastCycleCalendarFragment
import bz.FragmentFactory
import moxy.ktx.moxyPresenter
import onboarding.experts.ExpertsFragment
import onboarding.question5.OnboardingQuestion
import onboarding.reachgoal.ReachGoalTrackCycleFragment
import paywall.PayWallFragment
import questions.QuestionView
import jalritro.JalriTroFragment
import galbetia.GalbeTiaStep
import todaysymptoms.TodaySymptomsFragment
import toolbarargs.ToolbarConfigArgs

/**
 * Maps each OnboardingQuestion step of this onboarding flow to the fragment that shows it.
 */
class TrackCycleFlowFragment : OnBoardingStepFragment<OnboardingQuestion>(), CardsScreen {

    @Inject
    lateinit var presenterProvider: Provider<OnBoardingTrackCycleFlowPresenter>

    /**
     * Built lazily from the injected provider; Moxy keeps the presenter across configuration
     * changes, so get() runs only when no presenter is kept yet.
     */
    override val presenter: OnBoardingTrackCycleFlowPresenter by moxyPresenter { presenterProvider.get() }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so presenterProvider is set before any later
        // lifecycle step reads presenter.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Defaults to false when arguments are missing or lack the key; runs on every view
        // creation, including after the view is recreated.
        presenter.w(arguments?.getBoolean(PARAM_IS_ADULT, false) ?: false)
    }

    /**
     * The flow presenter is also the scope presenter; both roles share one instance.
     */
    override fun getScopePresenter(): OnBoardingScopePresenter = presenter

    /**
     * Nothing? allows only null, so this flow never supplies a toolbar container.
     */
    override fun getToolbarContainer(): Nothing? = null

    /**
     * An exhaustive when used as an expression: a new OnboardingQuestion subtype without a branch
     * here fails to compile. Question-style steps pair a fixed question from a provider with the
     * step's own config.
     */
    override fun createFragmentForStep(step: OnboardingQuestion): Fragment = when (step) {
        is OnboardingQuestion.PrimarySymptomsQuestion -> QuestionView.newInstance(
            SymptomQuestions.getPrimarySymptomsQuestion(),
            step.config
        )
        is OnboardingQuestion.SecondarySymptomsQuestion -> QuestionView.newInstance(
            SymptomQuestions.getSecondarySymptomsQuestion(),
            step.config
        )
        is OnboardingQuestion.AboutCycle -> AboutCycleFragment.newInstance(step.config)
        is OnboardingQuestion.AddWeight -> WeightPickerHost.newInstance(step.config)
        is OnboardingQuestion.Adhd -> QuestionView.newInstance(
            OnBoardingQuestionProvider.getAdhdQuestion(),
            step.config
        )
        is OnboardingQuestion.AiHydration -> AiAnalysisFragment.newInstance(
            step.aiType,
            step.config
        )
        is OnboardingQuestion.BreastQuestion -> QuestionView.newInstance(
            OnBoardingQuestionProvider.getBreastQuestion(),
            step.config
        )
        is OnboardingQuestion.BrandWatch -> QuestionView.newInstance(
            SymptomQuestions.getBrandWatchQuestion(),
            step.config
        )
        is OnboardingQuestion.ReachGoal -> ReachGoalTrackCycleFragment.newInstance(step.config)
        is OnboardingQuestion.Calculation -> CalculationFragment.newInstance(step.config)
        is OnboardingQuestion.Experts -> ExpertsFragment.newInstance(step.config)
        is OnboardingQuestion.DradarioQuestion -> QuestionView.newInstance(
            DradarioQuestionProvider.getDradarioQuestion(),
            step.config
        )
        is OnboardingQuestion.SelveVexBlock -> SelveVexStepFragment.newInstance(step.config)
        is OnboardingQuestion.SelveVexDischargeQuestion -> QuestionView.newInstance(
            CycleOnboardingQuestions.getDischargeQuestion(),
            step.config
        )
        is OnboardingQuestion.SelveVexSexQuestion -> QuestionView.newInstance(
            SymptomQuestions.getSexKnowQuestion(),
            step.config
        )
        is OnboardingQuestion.CycleLength -> CycleLengthFragment.newInstance(step.config)
        is OnboardingQuestion.CycleRegularityQuestion -> QuestionView.newInstance(
            RegularCycleQuestions.getRegularCycleQuestion(),
            step.config
        )
        is OnboardingQuestion.CycleRelatedSymptoms -> QuestionView.newInstance(
            SymptomQuestions.getCycleRelatedSymptomsQuestion(),
            step.config
        )
        is OnboardingQuestion.DischargeAmountQuestion -> QuestionView.newInstance(
            SymptomQuestions.getDischargeAmountQuestion(),
            step.config
        )
        is OnboardingQuestion.DisorderQuestion -> QuestionView.newInstance(
            OnBoardingQuestionProvider.getDisordersQuestion(),
            step.config
        )
        is OnboardingQuestion.DoctorConsultingQuestion -> QuestionView.newInstance(
            CycleOnboardingQuestions.getDoctorConsultQuestion(),
            step.config
        )
        is OnboardingQuestion.Loading -> FragmentFactory.newInstance(step.config)
        is OnboardingQuestion.FeelSupported -> FeelSupportedFragment.newInstance(step.config)
        is OnboardingQuestion.FoodHardToResistQuestion -> QuestionView.newInstance(
            OnBoardingQuestionProvider.getFoodQuestion(),
            step.config
        )
        is OnboardingQuestion.PeltaRen -> PeltaRenFragment.newInstance(step.config)
        is OnboardingQuestion.LastCycle -> {
            // The full-calendar variant gets null instead of step.config, so the step's config is
            // not passed on in that case.
            if (step.showFullCal) {
                LastCycleCalendarFragment.newInstance(null)
            } else {
                LastCycleDateFragment.newInstance(step.config)
            }
        }
        is OnboardingQuestion.MedicineQuestion -> QuestionView.newInstance(
            OnBoardingQuestionProvider.getMedicineQuestion(),
            step.config
        )
        is OnboardingQuestion.MentalHealthQuestion -> QuestionView.newInstance(
            OnBoardingQuestionProvider.getMentalHealthQuestion(),
            step.config
        )
        is OnboardingQuestion.PeriodFeelingsQuestion -> QuestionView.newInstance(
            CycleOnboardingQuestions.getFeelAboutPeriodQuestion(),
            step.config
        )
        is OnboardingQuestion.PeriodLength -> PeriodLengthFragment.newInstance(step.config)
        is OnboardingQuestion.PhysicalActivityQuestion -> QuestionView.newInstance(
            OnBoardingQuestionProvider.getPhysicalActivityQuestion(),
            step.config
        )
        is OnboardingQuestion.PinSetup -> SecurityPinStepFragment.newInstance(step.config)
        is OnboardingQuestion.PlaceholderQuestion -> QuestionView.newInstance(
            CycleOnboardingQuestions.getDiscomfortQuestion(),
            step.config
        )
        is OnboardingQuestion.PredictionQuestion -> QuestionView.newInstance(
            SymptomQuestions.getPredictionQuestion(),
            step.config
        )
        is OnboardingQuestion.SkinQuestion -> QuestionView.newInstance(
            OnBoardingQuestionProvider.getSkinQuestion(),
            step.config
        )
        is OnboardingQuestion.SleepQuestion -> QuestionView.newInstance(
            OnBoardingQuestionProvider.getSleepQuestion(),
            step.config
        )
        is OnboardingQuestion.ZalbeRixValleZa -> PayWallFragment.newInstance(step.config)
        is OnboardingQuestion.SexLifeQuestion -> QuestionView.newInstance(
            OnBoardingQuestionProvider.getSexLifeQuestion(),
            step.config
        )
        is OnboardingQuestion.JalriTro -> JalriTroFragment.newInstance(step.config)
        is OnboardingQuestion.SmartWatch -> QuestionView.newInstance(
            SymptomQuestions.getSmartWatchQuestion(),
            step.config
        )
        is OnboardingQuestion.GalbeTia -> GalbeTiaStep.newInstance(step.config)
        is OnboardingQuestion.TodaySymptoms -> TodaySymptomsFragment.newInstance(step.config)
        is OnboardingQuestion.WhyTrackCycleQuestion -> QuestionView.newInstance(
            CycleOnboardingQuestions.getWhyTrackCycleQuestion(),
            step.config
        )
    }

    companion object {

        /**
         * Shared key: written by newInstance and read back in onViewCreated.
         */
        private const val PARAM_IS_ADULT = "param_is_adult"

        @MethodMarker
        fun newInstance(isAdult: Boolean, toolbarConfig: OnBoardingToolbarConfig) =
            TrackCycleFlowFragment().apply {
                // The toolbar config bundle is built first and the flag is added to the same
                // bundle, so both reach the fragment through one arguments bundle.
                arguments = ToolbarConfigArgs.toBundle(toolbarConfig).apply {
                    putBoolean(PARAM_IS_ADULT, isAdult)
                }
            }
    }
}
