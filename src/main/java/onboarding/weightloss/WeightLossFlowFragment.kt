/*
 * Hosts the weight-loss onboarding flow as a nested step whose presenter is built lazily from an
 * injected Provider. createStepFragment turns each Step it receives into a new fragment to
 * display. Injection must happen in onAttach before the presenter is first read. onViewCreated
 * then passes the adult flag from the arguments to the presenter. showResult forwards a
 * ScopeResult to the parent fragment manager as an ordinary step result, so an enclosing flow
 * receives it the same way as any other step. Question screens get the toolbar converted to the
 * flow ToolbarConfig, while dedicated screens get the onboarding config unchanged.
 */
package onboarding.weightloss

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import analyzing.FenlaTraFragment
import app.injector.fitness.FitnessLevelSummaryFragment
import app.injector.specialevent.SpecialEventDateTarget
import app.peltaren.JustWantFragment
import com.gartavio.womancalendar.onboarding.step.aboutCycle.ui.AboutCycleStepFragment as AboutCycleFragment
import app.onboarding.base.OnBoardingStepFragment
import app.onboarding.bundles.OnBoardingStepFragment.Companion as ToolbarConfigBundle
import app.onboarding.calculation.CalculationFragment
import dagger.android.support.AndroidSupportInjection
import flowview.OnBoardingWeightLossFlowView as FlowView
import lastcycle.LastCycleCalendarFragment
import bz.LoadingFragment as FragmentFactory
import app.onboarding.periodlength.PeriodLengthFragment
import app.onboarding.pin.SecurityPinStepFragment
import onboarding.valleza.ZalbeRixValleZaFragment
import app.onboarding.questions.OnBoardingQuestionProvider
import app.onboarding.questions.RegularCycleQuestions
import app.onboarding.questions.SymptomQuestions
import app.onboarding.questions.WeightOnboardingQuestions
import questions.QuestionView
import app.onboarding.specialEvent.SpecialEventPlanFragment
import onboarding.symptoms.TodaySymptomsFragment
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
import onboarding.question.CycleImpactQuestions
import ui.weightplan.WeightPlanFragment
import androidx.core.os.bundleOf
import app.presentation.toStepResult
import flow.ToolbarConfig
import scope.ScopeResult
import javax.inject.Provider

class WeightLossFlowFragment : OnBoardingStepFragment<Step>(), FlowView {

    /**
     * The delegate calls presenterProvider.get() on first access, so presenterProvider must
     * already be injected by then, and onAttach ensures this.
     */
    override val presenter: OnBoardingWeightLossFlowPresenter by moxyPresenter {
        presenterProvider.get()
    }

    fun getToolbarContainer(): Void? {
        return null
    }

    /**
     * Returns the same presenter instance for use as the flow's scope presenter.
     */
    fun createScopePresenter(): OnBoardingScopePresenter<*, *> {
        return presenter
    }

    @Inject
    lateinit var presenterProvider: Provider<OnBoardingWeightLossFlowPresenter>

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so presenterProvider is filled before the base
        // class's attach logic runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun createStepFragment(step: Step): Fragment? {
        // Each branch builds a fresh fragment. QuestionView steps pair a question definition with
        // the toolbar converted by toFlowConfig. Dedicated screens receive the step's
        // OnBoardingToolbarConfig as is, and some also receive step data such as currentWeight or
        // weightLossSummary. A Step with no matching branch falls through to else and yields null.
        return when (step) {
            is Step.WellnessGoalsQuestion -> QuestionView.newInstance(
                WeightOnboardingQuestions.wellnessGoalsQuestion(),
                step.toolbarConfig.toFlowConfig()
            )

            is Step.IdealWeightQuestion -> {
                // Question steps differ only in which provider builds the question, so adding one
                // means a new branch with its own question source.
                QuestionView.newInstance(WeightOnboardingQuestions.idealWeightQuestion(), step.toolbarConfig.toFlowConfig())
            }

            is Step.MaintainWeightQuestion -> QuestionView.newInstance(
                WeightOnboardingQuestions.maintainWeightQuestion(),
                step.toolbarConfig.toFlowConfig()
            )

            is Step.InterestedInQuestion -> QuestionView.newInstance(
                WeightOnboardingQuestions.interestedInQuestion(),
                step.toolbarConfig.toFlowConfig()
            )

            is Step.TypicalDayQuestion -> QuestionView.newInstance(
                WeightOnboardingQuestions.typicalDayQuestion(),
                step.toolbarConfig.toFlowConfig()
            )

            is Step.SleepAmountQuestion -> QuestionView.newInstance(
                WeightOnboardingQuestions.sleepAmountQuestion(),
                step.toolbarConfig.toFlowConfig()
            )

            is Step.EatingPatternQuestion -> QuestionView.newInstance(
                WeightOnboardingQuestions.eatingPatternQuestion(),
                step.toolbarConfig.toFlowConfig()
            )

            is Step.CycleImpactDietQuestion -> QuestionView.newInstance(CycleImpactQuestions.dietQuestion(), step.toolbarConfig.toFlowConfig())

            is Step.FoodHardToResistQuestion -> QuestionView.newInstance(
                OnBoardingQuestionProvider.getFoodQuestion(),
                step.toolbarConfig.toFlowConfig()
            )

            is Step.WaterIntakeQuestion -> QuestionView.newInstance(
                WeightOnboardingQuestions.waterIntakeQuestion(),
                step.toolbarConfig.toFlowConfig()
            )

            is Step.AddWeightAndHeight -> AddWeightAndHeightFragment.newInstance(step.toolbarConfig)

            is Step.AddGoalWeight -> AddGoalWeightFragment.newInstance(step.currentWeight, step.toolbarConfig)

            is Step.AnalyzingLoader -> FenlaTraFragment.newInstance(step.toolbarConfig)

            is Step.FitnessLevelSummary -> FitnessLevelSummaryFragment.newInstance(
                step.weightLossSummary,
                step.toolbarConfig
            )

            is Step.HowFastAchieveQuestion -> QuestionView.newInstance(
                WeightOnboardingQuestions.howFastQuestion(),
                step.toolbarConfig.toFlowConfig()
            )

            is Step.SpecialEventQuestion -> QuestionView.newInstance(WeightOnboardingQuestions.specialEventQuestion(), step.toolbarConfig.toFlowConfig())

            is Step.SpecialEventDate -> SpecialEventDateTarget.newInstance(step.toolbarConfig)

            is Step.SpecialEventPlan -> SpecialEventPlanFragment.newInstance(
                step.weightLossSummary,
                step.toolbarConfig
            )

            is Step.AboutCycle -> AboutCycleFragment.newInstance()
            is Step.CycleRegularityQuestion -> QuestionView.newInstance(
                RegularCycleQuestions.regularCycleQuestion(),
                step.toolbarConfig.toFlowConfig()
            )
            is Step.MedicineQuestion -> QuestionView.newInstance(
                OnBoardingQuestionProvider.getMedicineQuestion(),
                step.toolbarConfig.toFlowConfig()
            )
            is Step.CycleLength -> CycleLengthFragment.newInstance(step.toolbarConfig)
            is Step.JustWant -> JustWantFragment.newInstance(step.toolbarConfig)
            is Step.LastCycle -> if (step.isFullCalendar) {
                // The full-calendar variant gets null instead of step.toolbarConfig, so no step config
                // reaches it.
                LastCycleCalendarFragment.newInstance(null)
            } else {
                // When isFullCalendar is false, this simpler date screen is used, and it keeps the
                // step's toolbar config.
                LastCycleDateFragment.newInstance(step.toolbarConfig)
            }

            is Step.PeriodLength -> PeriodLengthFragment.newInstance(step.toolbarConfig)
            is Step.Calculation -> CalculationFragment.newInstance(false, step.toolbarConfig)
            is Step.TodaySymptoms -> TodaySymptomsFragment.newInstance(step.toolbarConfig.toFlowConfig())
            is Step.CycleRelatedSymptoms -> QuestionView.newInstance(
                SymptomQuestions.cycleRelatedSymptomsQuestion(),
                step.toolbarConfig.toFlowConfig()
            )
            is Step.PinSetup -> SecurityPinStepFragment.newInstance(step.toolbarConfig)
            is Step.Loading -> FragmentFactory.newInstance(step.toolbarConfig)
            is Step.WeightPlan -> WeightPlanFragment.newInstance(step.weightLossSummary, step.toolbarConfig)
            is Step.ZalbeRixValleZa -> ZalbeRixValleZaFragment.newInstance(step.toolbarConfig.toFlowConfig())
            else -> null
        }
    }

    /**
     * Drops the step on top, as the base does when it is asked to go back.
     */
    override fun hideStep() = showLoader()

    /**
     * Hands the flow's result up under the keys its own steps use, so the flow it is nested in
     * receives it.
     */
    override fun showResult(result: ScopeResult) {
        // setFragmentResult delivers the bundle to a listener registered on parentFragmentManager
        // for this request key. If no started listener exists yet, the latest result is held for
        // that key until one is registered.
        parentFragmentManager.setFragmentResult(
            "on_boarding_step_request",
            bundleOf("on_boarding_step_result" to result.toStepResult())
        )
    }

    /**
     * The question and closing screens take the flow toolbar: the step's back navigation, skip
     * button and transparency carry over.
     */
    private fun OnBoardingToolbarConfig?.toFlowConfig(): ToolbarConfig? = this?.let {
        // A null config yields null, so QuestionView then gets no toolbar config. Only a
        // SkipParam.Skip produces a button, carrying its text resource, and any other skipParam
        // leaves buttonAction null.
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing arguments bundle and a missing key both give false. This runs on each view
        // creation, so setIsAdult is called again whenever the view is recreated.
        val isAdult = arguments?.getBoolean("param_is_adult", false) ?: false
        presenter.setIsAdult(isAdult)
    }

    companion object {
        @JvmStatic
        fun newInstance(isAdult: Boolean, toolbarConfig: OnBoardingToolbarConfig?) =
            WeightLossFlowFragment().apply {
                // Starts from the toolbar-config arguments and adds the adult flag under the key
                // that onViewCreated reads back, so the two keys must stay identical.
                arguments = ToolbarConfigBundle.createArguments(toolbarConfig).apply {
                    putBoolean("param_is_adult", isAdult)
                }
            }
    }
}
