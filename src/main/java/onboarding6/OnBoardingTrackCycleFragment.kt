/*
 * Hosts the cycle-tracking onboarding flow. The Moxy presenter, built from an injected provider,
 * drives a sequence of OnboardingState steps, and createStepFragment turns each state into the
 * fragment that shows it. The adult flag travels from newInstance through the fragment arguments
 * to presenter.setAdult once the view exists. Each state carries its toolbar in the onboardingbase
 * form, and the two private extensions convert it into whichever form the target fragment takes.
 * When hideLoading runs, the fragment opens the review paywall through the host activity, and once
 * that paywall reports closing it ends the flow via presenter.finish.
 */
package onboarding6

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.injection.experts.ExpertsStepFragment
import app.onboarding.BirthControlQuestions
import app.onboarding.CycleQuestions
import app.onboarding.DoctorQuestions
import app.onboarding.OnboardingQuestions
import app.onboarding.SymptomQuestions
import app.progress.ui.ProgressView
import com.gartavio.womancalendar.onboarding.app.entry.ui.OnBoardingEntryActivity
import com.gartavio.womancalendar.onboarding.app.flow.trackCycle.mvp.OnBoardingTrackCycleFlowPresenter
import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter
import com.gartavio.womancalendar.paywall.review.ui.ReviewPayWallActivity
import injection.FragmentInjector
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import com.gartavio.womancalendar.onboarding.step.aboutCycle.ui.AboutCycleStepFragment
import app.onboarding.calculation.CalculationFragment
import onboarding.cycleimpact.CycleImpactStepFragment
import cyclelength2.CycleLengthFragment
import app.onboarding.feelsupported.FeelSupportedFragment
import app.ui.lastcycle.LastCycleDateFragment
import bz.LoadingFragment
import app.onboarding.periodlength.PeriodLengthFragment
import app.onboarding.pin.SecurityPinStepFragment
import onboarding.valleza.ZalbeRixValleZaFragment
import question.QuestionFragment
import app.onboarding.insight.InsightType
import app.onboarding.sex.SexBlockIntercutFragment
import onboarding5.OnboardingState
import onboarding3.OnBoardingStepFragment
import onboarding.symptoms.TodaySymptomsFragment
import com.gartavio.womancalendar.onboarding.step.weight.ui.AddWeightStepFragment
import flow.ToolbarConfig
import app.onboarding.toolbar.OnBoardingToolbarConfig
import onboardingbase.ToolbarConfig as StepToolbarConfig
import base.BaseToolbarFragment

/**
 * Implements ProgressView, and its hideLoading override is where this flow hands over to the
 * paywall.
 */
class OnBoardingTrackCycleFragment : OnBoardingStepFragment<OnboardingState>(),
    ProgressView {

    /**
     * FragmentInjector fills this in onAttach. In this class it is read only inside the
     * moxyPresenter factory below.
     */
    @Inject
    lateinit var presenterProvider: Provider<OnBoardingTrackCycleFlowPresenter>

    /**
     * Moxy calls the factory only when it has no retained presenter for this fragment, so a
     * recreated fragment keeps the same presenter and its step state. The same object is also
     * returned as the scope presenter.
     */
    override val presenter by moxyPresenter { presenterProvider.get() }

    /**
     * The paywall callback from hideLoading passes this fragment itself, so finish reaches this
     * fragment's own presenter.
     */
    private fun handleResult(view: OnBoardingTrackCycleFragment, i: Int) {
        view.presenter.finish()
    }

    /**
     * Injection comes before super.onAttach so that presenterProvider is already set when the base
     * class or Moxy first asks for the presenter. Reversing the order risks reading an
     * uninitialized lateinit property.
     */
    override fun onAttach(context: Context) {
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    /**
     * Missing arguments and a missing key both give false, so a fragment built without newInstance
     * is treated as not adult.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.setAdult(arguments?.getBoolean("param_is_adult", false) ?: false)
    }

    /**
     * The when has no else branch, so it must cover every OnboardingState subtype, and adding a
     * subtype requires a branch here. PayWall yields null instead of a fragment. Both
     * ZalbeRixValleZa states map to the same fragment type.
     */
    override fun createStepFragment(step: OnboardingState): Fragment? {
        // Most question and flow screens take the toolbar through toFlowConfig. FeelSupported,
        // CycleLength, PeriodLength, Calculation and PinSetup take toStepConfig instead.
        // CycleImpactBlock, Calculation and SexBlock use a safe call because their config may be
        // null. AboutCycle, AddWeight and LastCycle get no toolbar, and Loading passes its config
        // unconverted. PredictionQuestion and Experts forward the flow-optimization flag, while
        // FoodHardToResistQuestion forwards the neutral-last-answer flag.
        return when (step) {
            is OnboardingState.Loading -> LoadingFragment.newInstance(step.config)
            is OnboardingState.PredictionQuestion -> QuestionFragment.newInstance(
                SymptomQuestions.predictionRelevantQuestion(step.isOnboardingFlowOptimizationExp),
                step.config.toFlowConfig()
            )

            is OnboardingState.DradarioQuestion -> QuestionFragment.newInstance(
                BirthControlQuestions.createBirthControlQuestion(),
                step.config.toFlowConfig()
            )



            is OnboardingState.MedicineQuestion -> QuestionFragment.newInstance(
                OnboardingQuestions.vitaminsQuestion(),
                step.config.toFlowConfig()
            )

            is OnboardingState.DoctorConsultingQuestion -> QuestionFragment.newInstance(
                DoctorQuestions.doctorConsultQuestion(),
                step.config.toFlowConfig()
            )

            is OnboardingState.BreastQuestion -> QuestionFragment.newInstance(
                OnboardingQuestions.breastQuestion(),
                step.config.toFlowConfig()
            )

            is OnboardingState.DisorderQuestion -> QuestionFragment.newInstance(
                OnboardingQuestions.disordersQuestion(),
                step.config.toFlowConfig()
            )
            is OnboardingState.FeelSupported -> FeelSupportedFragment.newInstance(step.config.toStepConfig())

            is OnboardingState.AboutCycle -> AboutCycleStepFragment.newInstance()

            is OnboardingState.CycleImpactBlock -> CycleImpactStepFragment.newInstance(step.config?.toFlowConfig())



            is OnboardingState.CycleImpactDischargeQuestion -> QuestionFragment.newInstance(
                DoctorQuestions.dischargeTrackCycleQuestion(),
                step.config.toFlowConfig()
            )


            is OnboardingState.DischargeAmountQuestion -> QuestionFragment.newInstance(
                SymptomQuestions.dischargeAmountQuestion(),
                step.config.toFlowConfig()
            )



            is OnboardingState.PeriodFeelingsQuestion -> QuestionFragment.newInstance(
                DoctorQuestions.periodFeelingsQuestion(),
                step.config.toFlowConfig()
            )


            is OnboardingState.CycleRegularityQuestion -> QuestionFragment.newInstance(
                CycleQuestions.regularCycleQuestion(),
                step.config.toFlowConfig()
            )



            is OnboardingState.CycleLength -> CycleLengthFragment.newInstance(step.config.toStepConfig())


            is OnboardingState.PeriodLength -> PeriodLengthFragment.newInstance(step.config.toStepConfig())


            is OnboardingState.LastCycle -> LastCycleDateFragment.newInstance(null)


            is OnboardingState.Calculation -> CalculationFragment.newInstance(false, step.config?.toStepConfig())


            is OnboardingState.PayWall -> null

            is OnboardingState.TodaySymptoms -> TodaySymptomsFragment.newInstance(step.config.toFlowConfig())



            is OnboardingState.FocusAreasQuestion -> QuestionFragment.newInstance(
                SymptomQuestions.focusAreasQuestion(),
                step.config.toFlowConfig()
            )


            is OnboardingState.AbdominalPainFrequencyQuestion -> QuestionFragment.newInstance(
                SymptomQuestions.abdominalPainFrequencyQuestion(),
                step.config.toFlowConfig()
            )


            is OnboardingState.AbdominalPainReasonQuestion -> QuestionFragment.newInstance(
                SymptomQuestions.abdominalPainReasonQuestion(),
                step.config.toFlowConfig()
            )

            is OnboardingState.AddWeight -> AddWeightStepFragment.newInstance()


            is OnboardingState.FoodHardToResistQuestion -> QuestionFragment.newInstance(
                OnboardingQuestions.foodQuestion(step.isNeutralLastAnswerExp),
                step.config.toFlowConfig()
            )


            is OnboardingState.WorkWithNutritionistQuestion -> QuestionFragment.newInstance(
                SymptomQuestions.workWithNutritionistQuestion(),
                step.config.toFlowConfig()
            )


            is OnboardingState.MeditationQuestion -> QuestionFragment.newInstance(
                SymptomQuestions.meditationQuestion(),
                step.config.toFlowConfig()
            )


            is OnboardingState.MentalHealthQuestion -> QuestionFragment.newInstance(
                OnboardingQuestions.mentalHealthQuestion(),
                step.config.toFlowConfig()
            )


            is OnboardingState.PhysicalActivityQuestion -> QuestionFragment.newInstance(
                OnboardingQuestions.physicalActivityQuestion(),
                step.config.toFlowConfig()
            )


            is OnboardingState.SexLifeQuestion -> QuestionFragment.newInstance(
                OnboardingQuestions.sexLifeQuestion(),
                step.config.toFlowConfig()
            )


            is OnboardingState.SexBlock -> SexBlockIntercutFragment.newInstance(InsightType.LEARN, step.config?.toFlowConfig())


            is OnboardingState.Experts -> ExpertsStepFragment.newInstance(
                step.config.toFlowConfig(),
                step.isOnboardingFlowOptimizationExp
            )


            is OnboardingState.PinSetup -> SecurityPinStepFragment.newInstance(step.config.toStepConfig())

            is OnboardingState.ZalbeRixValleZa -> ZalbeRixValleZaFragment.newInstance(
                step.config.toFlowConfig()
            )

            is OnboardingState.EarlyZalbeRixValleZa -> ZalbeRixValleZaFragment.newInstance(
                step.config.toFlowConfig()
            )
        }
    }

    /**
     * Hands the base class the same Moxy presenter, so step navigation and the screen share one
     * instance and one state.
     */
    override fun getScopePresenter(): OnBoardingScopePresenter<OnboardingState, *> {
        return presenter
    }

    /**
     * Calling this is what moves the flow on to the paywall. The intent is created against the
     * host activity, and the flow ends only when that paywall reports back through the launcher
     * below.
     */
    override fun hideLoading() {
        val activity: FragmentActivity = requireActivity()
        val intent = ReviewPayWallActivity.createIntent(
            activity,
            null,
            "Onboarding",
            true
        )
        // The cast means this works only inside OnBoardingEntryActivity, and any other host throws
        // ClassCastException here. The callback converts the result with toInt and passes this
        // fragment to handleResult.
        val screenLauncher = (activity as OnBoardingEntryActivity).setOnPayWallClosed { result -> handleResult(this, result.toInt()) }
        // If the activity returns no launcher, no paywall opens and handleResult is not reached
        // from this call.
        screenLauncher?.launch(intent)
    }

    /**
     * The property is typed Void?, so its getter can only ever return null.
     */
    val noFlowView: Void?
        get() = null

    /**
     * The states hold their toolbar as onboardingbase.ToolbarConfig; the step fragments take it in
     * their own forms. Only the back navigation and the skip button carry over.
     */
    private fun StepToolbarConfig.toFlowConfig(): ToolbarConfig = ToolbarConfig(
        backNavigation = ToolbarConfig.BackNavigation.valueOf(backNav.name),
        buttonAction = (buttonAction as? StepToolbarConfig.ButtonAction.SkipButtonAction)
            ?.let { ToolbarConfig.ButtonAction.SkipButtonAction(it.titleRes) }
    )

    /**
     * Converts the back navigation by enum constant name, so valueOf throws
     * IllegalArgumentException if OnBoardingToolbarConfig.BackNavigation has no constant named
     * like backNav. A skip action keeps its title resource in SkipParam.Skip, while any other
     * button action, or none, gives a null skipParam.
     */
    private fun StepToolbarConfig.toStepConfig(): OnBoardingToolbarConfig = OnBoardingToolbarConfig(
        backNavigation = OnBoardingToolbarConfig.BackNavigation.valueOf(backNav.name),
        skipParam = (buttonAction as? StepToolbarConfig.ButtonAction.SkipButtonAction)
            ?.let { OnBoardingToolbarConfig.SkipParam.Skip(it.titleRes) }
    )

    companion object {

        // The toolbar goes through BaseToolbarFragment.createArguments first, and the adult flag
        // is then added to that same Bundle.
        fun newInstance(
            isAdult: Boolean,
            toolbarConfig: ToolbarConfig?,
        ): OnBoardingTrackCycleFragment {

            val fragment = OnBoardingTrackCycleFragment()
            val args = BaseToolbarFragment.createArguments(toolbarConfig)
            // This key must stay identical to the one read in onViewCreated, or the flag silently
            // reads as false.
            args.putBoolean("param_is_adult", isAdult)
            fragment.arguments = args
            return fragment
        }
    }
}
