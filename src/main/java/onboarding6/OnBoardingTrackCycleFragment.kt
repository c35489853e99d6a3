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
import onboarding.aboutcycle.AboutCycleFragment
import onboarding.calculation.CalculationFragment
import onboarding.selvevex.SelveVexBlockFragment
import onboarding.cyclelength.CycleLengthFragment
import onboarding.feelsupported.FeelSupportedFragment
import onboarding.lastcycle.LastCycleFragment
import onboarding.loading.LoadingFragment
import onboarding.periodlength.PeriodLengthFragment
import onboarding.pin.ServiceConfig
import onboarding.valleza.ZalbeRixValleZaFragment
import onboarding.question.QuestionStepFragment
import onboarding.sexblock.SexBlockFragment
import onboarding5.OnboardingState
import onboarding3.OnBoardingStepFragment
import onboarding.symptoms.TodaySymptomsFragment
import onboarding.weight.AddWeightFragment
import app.onboarding.toolbar.OnBoardingToolbarConfig as ToolbarConfig
import base.BaseToolbarFragment

/**
 * Hosts the track-cycle onboarding steps and launches the review paywall when loading ends.
 */
class OnBoardingTrackCycleFragment : OnBoardingStepFragment<OnboardingState>(),
    ProgressView {

    @Inject
    lateinit var presenterProvider: Provider<OnBoardingTrackCycleFlowPresenter>

    /**
     * The presenter is built lazily from the injected provider. The provider must be set before
     * the presenter is first read.
     */
    override val presenter by moxyPresenter { presenterProvider.get() }

    /**
     * The result code is not used: closing the paywall in any way finishes the flow.
     */
    private fun handleResult(view: OnBoardingTrackCycleFragment, i: Int) {
        view.presenter.finish()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so presenterProvider is set before any later
        // lifecycle step creates the presenter.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the argument is missing, the flow treats the user as not adult.
        presenter.setAdult(arguments?.getBoolean("param_is_adult", false) ?: false)
    }

    /**
     * The when has no else, so every OnboardingState subtype needs its own branch here or this
     * will not compile.
     */
    override fun createStepFragment(step: OnboardingState): Fragment? {
        // PayWall maps to null, so no step fragment is shown for it. LastCycle gets a null config.
        // Both pre-paywall states share one fragment type.
        return when (step) {
            is OnboardingState.Loading -> LoadingFragment.newInstance(step.config)
            is OnboardingState.PredictionQuestion -> QuestionStepFragment.newInstance(
                SymptomQuestions.predictionRelevantQuestion(step.onboardingFlowOptimizationExp),
                step.config
            )

            is OnboardingState.DradarioQuestion -> QuestionStepFragment.newInstance(
                BirthControlQuestions.createBirthControlQuestion(),
                step.config
            )



            is OnboardingState.MedicineQuestion -> QuestionStepFragment.newInstance(
                OnboardingQuestions.vitaminsQuestion(),
                step.config
            )

            is OnboardingState.DoctorConsultingQuestion -> QuestionStepFragment.newInstance(
                DoctorQuestions.doctorConsultQuestion(),
                step.config
            )

            is OnboardingState.BreastQuestion -> QuestionStepFragment.newInstance(
                OnboardingQuestions.breastQuestion(),
                step.config
            )

            is OnboardingState.DisorderQuestion -> QuestionStepFragment.newInstance(
                OnboardingQuestions.disordersQuestion(),
                step.config
            )
            is OnboardingState.FeelSupported -> FeelSupportedFragment.newInstance(step.config)

            is OnboardingState.AboutCycle -> AboutCycleFragment.newInstance(step.config)

            is OnboardingState.SelveVexBlock -> SelveVexBlockFragment.newInstance(step.config)



            is OnboardingState.SelveVexDischargeQuestion -> QuestionStepFragment.newInstance(
                DoctorQuestions.dischargeTrackCycleQuestion(),
                step.config
            )


            is OnboardingState.DischargeAmountQuestion -> QuestionStepFragment.newInstance(
                SymptomQuestions.dischargeAmountQuestion(),
                step.config
            )



            is OnboardingState.PeriodFeelingsQuestion -> QuestionStepFragment.newInstance(
                DoctorQuestions.periodFeelingsQuestion(),
                step.config
            )


            is OnboardingState.CycleRegularityQuestion -> QuestionStepFragment.newInstance(
                CycleQuestions.regularCycleQuestion(),
                step.config
            )



            is OnboardingState.CycleLength -> CycleLengthFragment.newInstance(step.config)


            is OnboardingState.PeriodLength -> PeriodLengthFragment.newInstance(step.config)


            is OnboardingState.LastCycle -> LastCycleFragment.newInstance(null)


            is OnboardingState.Calculation -> CalculationFragment.newInstance(step.config)


            is OnboardingState.PayWall -> null

            is OnboardingState.TodaySymptoms -> TodaySymptomsFragment.newInstance(step.config)



            is OnboardingState.FocusAreasQuestion -> QuestionStepFragment.newInstance(
                SymptomQuestions.focusAreasQuestion(),
                step.config
            )


            is OnboardingState.AbdominalPainFrequencyQuestion -> QuestionStepFragment.newInstance(
                SymptomQuestions.abdominalPainFrequencyQuestion(),
                step.config
            )


            is OnboardingState.AbdominalPainReasonQuestion -> QuestionStepFragment.newInstance(
                SymptomQuestions.abdominalPainReasonQuestion(),
                step.config
            )

            is OnboardingState.AddWeight -> AddWeightFragment.newInstance(step.config)


            is OnboardingState.FoodHardToResistQuestion -> QuestionStepFragment.newInstance(
                OnboardingQuestions.foodQuestion(step.neutralLastAnswerExp),
                step.config
            )


            is OnboardingState.WorkWithNutritionistQuestion -> QuestionStepFragment.newInstance(
                SymptomQuestions.workWithNutritionistQuestion(),
                step.config
            )


            is OnboardingState.MeditationQuestion -> QuestionStepFragment.newInstance(
                SymptomQuestions.meditationQuestion(),
                step.config
            )


            is OnboardingState.MentalHealthQuestion -> QuestionStepFragment.newInstance(
                OnboardingQuestions.mentalHealthQuestion(),
                step.config
            )


            is OnboardingState.PhysicalActivityQuestion -> QuestionStepFragment.newInstance(
                OnboardingQuestions.physicalActivityQuestion(),
                step.config
            )


            is OnboardingState.SexLifeQuestion -> QuestionStepFragment.newInstance(
                OnboardingQuestions.sexLifeQuestion(),
                step.config
            )


            is OnboardingState.JalriTro -> SexBlockFragment.newInstance(step.config)


            is OnboardingState.Experts -> ExpertsStepFragment.newInstance(
                step.config,
                step.onboardingFlowOptimizationExp
            )


            is OnboardingState.PinSetup -> ServiceConfig.newInstance(step.config)

            is OnboardingState.ZalbeRixValleZa -> ZalbeRixValleZaFragment.newInstance(
                step.config
            )

            is OnboardingState.EarlyZalbeRixValleZa -> ZalbeRixValleZaFragment.newInstance(
                step.config
            )
        }
    }

    /**
     * The same presenter also serves as the scope presenter.
     */
    override fun getScopePresenter(): OnBoardingScopePresenter {
        return presenter
    }

    /**
     * Ending the loading state opens the review paywall instead of hiding a view.
     */
    override fun hideLoading() {
        val activity: FragmentActivity = requireActivity()
        val intent = ReviewPayWallActivity.createIntent(
            activity,
            null,
            "Onboarding",
            true
        )
        // The host must be OnBoardingEntryActivity, or this cast throws. The close callback is
        // registered before launch, and a null launcher means nothing is opened.
        val screenLauncher = (activity as OnBoardingEntryActivity).setOnPayWallClosed { result -> handleResult(this, result.toInt()) }
        screenLauncher?.launch(intent)
    }

    /**
     * This fragment never supplies a no-flow view.
     */
    override val noFlowView: Void?
        get() = null

    companion object {

        fun newInstance(
            isAdult: Boolean,
            toolbarConfig: ToolbarConfig?,
        ): OnBoardingTrackCycleFragment {

            val fragment = OnBoardingTrackCycleFragment()
            // Toolbar config goes in first. The adult flag is then added to the same bundle.
            val args = BaseToolbarFragment.toBundle(toolbarConfig)
            // This key must match the one read in onViewCreated, or the flag falls back to false.
            args.putBoolean("param_is_adult", isAdult)
            fragment.arguments = args
            return fragment
        }
    }
}
