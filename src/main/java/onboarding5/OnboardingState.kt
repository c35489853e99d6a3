/*
 * Defines the closed set of onboarding steps as a sealed interface, and each step supplies the two
 * OnBoardingStep properties: whether the progress indicator is shown and which toolbar
 * configuration, if any, it uses. Most question steps share one toolbar: back navigation, a skip
 * action titled by R.string.on_boarding_skip_step, and lightTheme false. Only Calculation, PayWall
 * and Loading set isProgressVisible to true. Five steps give a null config: CycleImpactBlock,
 * SexBlock and those three. Four steps are data classes carrying boolean flags passed in by
 * whoever builds them, and the rest are stateless singletons.
 */
package onboarding5

import com.gartavio.womancalendar.R
import onboardingbase.OnBoardingStep
import onboardingbase.ToolbarConfig

/**
 * Being sealed, every implementation lives in this file, so a when over OnboardingState can be
 * exhaustive without an else branch; adding a step here makes such exhaustive whens fail to
 * compile until they handle it.
 */
sealed interface OnboardingState : OnBoardingStep {
    /**
     * Only back navigation is passed to ToolbarConfig, so the other toolbar settings take
     * ToolbarConfig's defaults instead of the explicit skip setup used by the question steps;
     * compare EarlyZalbeRixValleZa below, which swaps BACK for NONE.
     */
    data object ZalbeRixValleZa : OnboardingState {
        override val isProgressVisible = false
        override val config = ToolbarConfig(ToolbarConfig.BackNavigation.BACK)
    }

    /**
     * The flag is a constructor property, so two Experts values with different flags are unequal;
     * config and isProgressVisible are declared in the body and therefore take no part in equals,
     * hashCode or toString.
     */
    data class Experts(
        val isOnboardingFlowOptimizationExp: Boolean
    ) : OnboardingState {
        override val isProgressVisible = false
        override val config = ToolbarConfig(ToolbarConfig.BackNavigation.BACK)
    }

    /**
     * CycleLength, PeriodLength and LastCycle share the back-only toolbar built from one
     * positional argument, with no explicit skip action.
     */
    data object CycleLength : OnboardingState {
        override val isProgressVisible = false
        override val config = ToolbarConfig(ToolbarConfig.BackNavigation.BACK)
    }

    data object PeriodLength : OnboardingState {
        override val isProgressVisible = false
        override val config = ToolbarConfig(ToolbarConfig.BackNavigation.BACK)
    }

    data object LastCycle : OnboardingState {
        override val isProgressVisible = false
        override val config = ToolbarConfig(ToolbarConfig.BackNavigation.BACK)
    }

    /**
     * isBackAvailable is private and only feeds the backNav choice, but it still counts in equals,
     * so TodaySymptoms() and TodaySymptoms(false) are different states.
     */
    data class TodaySymptoms(
        private val isBackAvailable: Boolean = true,
    ) : OnboardingState {
        override val isProgressVisible = false
        /**
         * Built once per instance at construction: TodaySymptoms() gives BackNavigation.BACK and
         * TodaySymptoms(isBackAvailable = false) gives BackNavigation.NONE, with the same skip
         * action and lightTheme false in both.
         */
        override val config = ToolbarConfig(
            backNav = if (isBackAvailable) ToolbarConfig.BackNavigation.BACK else ToolbarConfig.BackNavigation.NONE,
            buttonAction = ToolbarConfig.ButtonAction.SkipButtonAction(
                titleRes = R.string.on_boarding_skip_step
            ),
            lightTheme = false
        )
    }

    /**
     * From here on, most question steps repeat the same ToolbarConfig block of back navigation,
     * skip action and lightTheme false; changing that shared look means editing each copy
     * separately.
     */
    data object MeditationQuestion : OnboardingState {
        override val isProgressVisible = false
        override val config = ToolbarConfig(
            backNav = ToolbarConfig.BackNavigation.BACK,
            buttonAction = ToolbarConfig.ButtonAction.SkipButtonAction(
                titleRes = R.string.on_boarding_skip_step
            ),
            lightTheme = false
        )
    }

    /**
     * Unlike the neighbouring questions, AboutCycle uses the back-only form, so it declares no
     * skip action.
     */
    data object AboutCycle : OnboardingState {
        override val isProgressVisible = false
        override val config = ToolbarConfig(ToolbarConfig.BackNavigation.BACK)
    }

    data object PeriodFeelingsQuestion : OnboardingState {
        override val isProgressVisible = false
        override val config = ToolbarConfig(
            backNav = ToolbarConfig.BackNavigation.BACK,
            buttonAction = ToolbarConfig.ButtonAction.SkipButtonAction(
                titleRes = R.string.on_boarding_skip_step
            ),
            lightTheme = false
        )
    }

    data object AbdominalPainFrequencyQuestion : OnboardingState {
        override val isProgressVisible = false
        override val config = ToolbarConfig(
            backNav = ToolbarConfig.BackNavigation.BACK,
            buttonAction = ToolbarConfig.ButtonAction.SkipButtonAction(
                titleRes = R.string.on_boarding_skip_step
            ),
            lightTheme = false
        )
    }

    data object AbdominalPainReasonQuestion : OnboardingState {
        override val isProgressVisible = false
        override val config = ToolbarConfig(
            backNav = ToolbarConfig.BackNavigation.BACK,
            buttonAction = ToolbarConfig.ButtonAction.SkipButtonAction(
                titleRes = R.string.on_boarding_skip_step
            ),
            lightTheme = false
        )
    }

    /**
     * With config set to null, this step supplies no ToolbarConfig at all, not even back
     * navigation; the inferred type Nothing? is a subtype of the nullable type the override must
     * match.
     */
    data object CycleImpactBlock : OnboardingState {
        override val isProgressVisible = false
        override val config = null
    }

    data object CycleImpactDischargeQuestion : OnboardingState {
        override val isProgressVisible = false
        override val config = ToolbarConfig(
            backNav = ToolbarConfig.BackNavigation.BACK,
            buttonAction = ToolbarConfig.ButtonAction.SkipButtonAction(
                titleRes = R.string.on_boarding_skip_step
            ),
            lightTheme = false
        )
    }

    /**
     * Like CycleImpactBlock, SexBlock gives a null config while keeping progress hidden.
     */
    data object SexBlock : OnboardingState {
        override val isProgressVisible = false
        override val config = null;
    }

    data object DisorderQuestion : OnboardingState {
        override val isProgressVisible = false
        override val config = ToolbarConfig(
            backNav = ToolbarConfig.BackNavigation.BACK,
            buttonAction = ToolbarConfig.ButtonAction.SkipButtonAction(
                titleRes = R.string.on_boarding_skip_step
            ),
            lightTheme = false
        )
    }

    /**
     * isNeutralLastAnswerExp is the only state this question carries; it takes part in equality
     * but does not change the toolbar, which matches the other skip-enabled questions.
     */
    data class FoodHardToResistQuestion(
        val isNeutralLastAnswerExp: Boolean
    ) : OnboardingState {
        override val isProgressVisible = false
        override val config = ToolbarConfig(
            backNav = ToolbarConfig.BackNavigation.BACK,
            buttonAction = ToolbarConfig.ButtonAction.SkipButtonAction(
                titleRes = R.string.on_boarding_skip_step
            ),
            lightTheme = false
        )
    }

    data object DischargeAmountQuestion : OnboardingState {
        override val isProgressVisible = false
        override val config = ToolbarConfig(
            backNav = ToolbarConfig.BackNavigation.BACK,
            buttonAction = ToolbarConfig.ButtonAction.SkipButtonAction(
                titleRes = R.string.on_boarding_skip_step
            ),
            lightTheme = false
        )
    }

    /**
     * The flag is not read when building the toolbar here; it only travels with the state and
     * tells instances apart in equals.
     */
    data class PredictionQuestion(
        val isOnboardingFlowOptimizationExp: Boolean
    ) : OnboardingState {
        override val isProgressVisible = false
        override val config = ToolbarConfig(
            backNav = ToolbarConfig.BackNavigation.BACK,
            buttonAction = ToolbarConfig.ButtonAction.SkipButtonAction(
                titleRes = R.string.on_boarding_skip_step
            ),
            lightTheme = false
        )
    }

    data object FocusAreasQuestion : OnboardingState {
        override val isProgressVisible = false
        override val config = ToolbarConfig(
            backNav = ToolbarConfig.BackNavigation.BACK,
            buttonAction = ToolbarConfig.ButtonAction.SkipButtonAction(
                titleRes = R.string.on_boarding_skip_step
            ),
            lightTheme = false
        )
    }

    /**
     * Calculation, PayWall and Loading are the only steps with isProgressVisible true, and each of
     * them also has a null config.
     */
    data object Calculation : OnboardingState {
        override val isProgressVisible = true
        override val config = null;
    }

    data object PayWall : OnboardingState {
        override val isProgressVisible = true
        override val config = null;
    }

    data object Loading : OnboardingState {
        override val isProgressVisible = true
        override val config = null;
    }

    /**
     * Unlike ZalbeRixValleZa, which offers BACK, this variant uses BackNavigation.NONE, so
     * its toolbar gives no back action.
     */
    data object EarlyZalbeRixValleZa : OnboardingState {
        /**
         * The explicit Boolean type here and in later steps gives the same result as the inferred
         * type used above.
         */
        override val isProgressVisible: Boolean = false
        override val config = ToolbarConfig(ToolbarConfig.BackNavigation.NONE)
    }

    /**
     * DoctorConsultingQuestion and the following questions, down to CycleRegularityQuestion, use
     * the shared skip-enabled toolbar unchanged.
     */
    data object DoctorConsultingQuestion : OnboardingState {
        override val isProgressVisible = false
        override val config = ToolbarConfig(
            backNav = ToolbarConfig.BackNavigation.BACK,
            buttonAction = ToolbarConfig.ButtonAction.SkipButtonAction(
                titleRes = R.string.on_boarding_skip_step
            ),
            lightTheme = false
        )
    }

    data object MedicineQuestion : OnboardingState {
        override val isProgressVisible = false
        override val config = ToolbarConfig(
            backNav = ToolbarConfig.BackNavigation.BACK,
            buttonAction = ToolbarConfig.ButtonAction.SkipButtonAction(
                titleRes = R.string.on_boarding_skip_step
            ),
            lightTheme = false
        )
    }

    data object BreastQuestion : OnboardingState {
        override val isProgressVisible = false
        override val config = ToolbarConfig(
            backNav = ToolbarConfig.BackNavigation.BACK,
            buttonAction = ToolbarConfig.ButtonAction.SkipButtonAction(
                titleRes = R.string.on_boarding_skip_step
            ),
            lightTheme = false
        )
    }

    data object PhysicalActivityQuestion : OnboardingState {
        override val isProgressVisible = false
        override val config = ToolbarConfig(
            backNav = ToolbarConfig.BackNavigation.BACK,
            buttonAction = ToolbarConfig.ButtonAction.SkipButtonAction(
                titleRes = R.string.on_boarding_skip_step
            ),
            lightTheme = false
        )
    }

    data object DradarioQuestion : OnboardingState {
        override val isProgressVisible = false
        override val config = ToolbarConfig(
            backNav = ToolbarConfig.BackNavigation.BACK,
            buttonAction = ToolbarConfig.ButtonAction.SkipButtonAction(
                titleRes = R.string.on_boarding_skip_step
            ),
            lightTheme = false
        )
    }

    data object MentalHealthQuestion : OnboardingState {
        override val isProgressVisible = false
        override val config = ToolbarConfig(
            backNav = ToolbarConfig.BackNavigation.BACK,
            buttonAction = ToolbarConfig.ButtonAction.SkipButtonAction(
                titleRes = R.string.on_boarding_skip_step
            ),
            lightTheme = false
        )
    }

    data object WorkWithNutritionistQuestion : OnboardingState {
        override val isProgressVisible = false
        override val config = ToolbarConfig(
            backNav = ToolbarConfig.BackNavigation.BACK,
            buttonAction = ToolbarConfig.ButtonAction.SkipButtonAction(
                titleRes = R.string.on_boarding_skip_step
            ),
            lightTheme = false
        )
    }

    data object SexLifeQuestion : OnboardingState {
        override val isProgressVisible = false
        override val config = ToolbarConfig(
            backNav = ToolbarConfig.BackNavigation.BACK,
            buttonAction = ToolbarConfig.ButtonAction.SkipButtonAction(
                titleRes = R.string.on_boarding_skip_step
            ),
            lightTheme = false
        )
    }

    data object CycleRegularityQuestion : OnboardingState {
        override val isProgressVisible: Boolean = false
        override val config = ToolbarConfig(
            backNav = ToolbarConfig.BackNavigation.BACK,
            buttonAction = ToolbarConfig.ButtonAction.SkipButtonAction(
                titleRes = R.string.on_boarding_skip_step
            ),
            lightTheme = false
        )
    }

    /**
     * PinSetup and AddWeight reuse the question toolbar with a skip action, although they are
     * declared as setup steps rather than as questions.
     */
    data object PinSetup : OnboardingState {
        override val isProgressVisible: Boolean = false
        override val config = ToolbarConfig(
            backNav = ToolbarConfig.BackNavigation.BACK,
            buttonAction = ToolbarConfig.ButtonAction.SkipButtonAction(
                titleRes = R.string.on_boarding_skip_step
            ),
            lightTheme = false
        )
    }

    data object AddWeight : OnboardingState {
        override val isProgressVisible: Boolean = false
        override val config = ToolbarConfig(
            backNav = ToolbarConfig.BackNavigation.BACK,
            buttonAction = ToolbarConfig.ButtonAction.SkipButtonAction(
                titleRes = R.string.on_boarding_skip_step
            ),
            lightTheme = false
        )
    }

    /**
     * FeelSupported uses the back-only toolbar, like ZalbeRixValleZa and AboutCycle, so it
     * declares no skip action and leaves the theme at ToolbarConfig's default.
     */
    data object FeelSupported : OnboardingState {
        override val isProgressVisible: Boolean = false
        override val config = ToolbarConfig(ToolbarConfig.BackNavigation.BACK)
    }
}
