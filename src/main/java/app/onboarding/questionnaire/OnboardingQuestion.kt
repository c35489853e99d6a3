/*
 * Defines each step of the onboarding questionnaire as a variant of a sealed interface that
 * extends OnBoardingStep, and each variant supplies two layout values: whether the screen is full
 * screen and which toolbar, if any, it shows. Most variants are data objects, because a step with
 * no inputs needs only one instance, while the few data classes carry values fixed when the step
 * is built. Because the interface is sealed, a when expression over OnboardingQuestion can be
 * exhaustive, and adding a variant makes every such expression handle it. Toolbars are back only,
 * back plus a skip button labelled by R.string.on_boarding_skip_step, or null for steps that draw
 * their own chrome.
 */
package app.onboarding.questionnaire

import app.onboarding.OnBoardingStep
import app.onboarding.OnboardingSummary
import app.onboarding.ToolbarConfig
import com.gartavio.womancalendar.R

/**
 * Variants override screenConfig either with a ToolbarConfig or with Nothing? set to null, so the
 * inherited property must be a nullable type, and callers have to handle the null case.
 */
sealed interface OnboardingQuestion: OnBoardingStep {

    /**
     * The plain ToolbarConfig(BACK) form used here and in the next few steps sets only back
     * navigation and leaves every other toolbar parameter at its default.
     */
    data object FeelSupported: OnboardingQuestion {
        override val isFullScreen: Boolean = false

        override val screenConfig: ToolbarConfig = ToolbarConfig(ToolbarConfig.BackNavigation.BACK)
    }
    data object LastCycle: OnboardingQuestion {
        override val isFullScreen: Boolean = false

        override val screenConfig: ToolbarConfig = ToolbarConfig(ToolbarConfig.BackNavigation.BACK)
    }
    data object AboutCycle: OnboardingQuestion {
        override val isFullScreen: Boolean = false

        override val screenConfig: ToolbarConfig = ToolbarConfig(backNavigation = ToolbarConfig.BackNavigation.BACK)
    }
    data object PeriodLength: OnboardingQuestion {
        override val isFullScreen: Boolean = false

        override val screenConfig: ToolbarConfig = ToolbarConfig(ToolbarConfig.BackNavigation.BACK)
    }
    data object CycleLength: OnboardingQuestion {
        override val isFullScreen: Boolean = false

        override val screenConfig: ToolbarConfig = ToolbarConfig(ToolbarConfig.BackNavigation.BACK)
    }
    data object ReachGoal: OnboardingQuestion {
        override val isFullScreen: Boolean = false

        override val screenConfig: ToolbarConfig = ToolbarConfig(ToolbarConfig.BackNavigation.BACK)
    }
    /**
     * summary and isAfterSixMonthsConceiveDateExp are constructor properties, so they take part in
     * equals, hashCode and copy. Two ConceptionPlan steps built from different summaries are
     * different values.
     */
    data class ConceptionPlan(
        val summary: OnboardingSummary,
        val isAfterSixMonthsConceiveDateExp: Boolean,
    ): OnboardingQuestion {
        /**
         * Declared as var in the class body, so a caller can change it after construction. Body
         * properties are outside the generated equals, hashCode and copy, so changing it never
         * alters equality, and a copy() starts again at false.
         */
        override var isFullScreen: Boolean = false

        override val screenConfig: ToolbarConfig = ToolbarConfig(ToolbarConfig.BackNavigation.BACK)
    }
    data object MotherhoodExpectationsQuestion : OnboardingQuestion {
        override val isFullScreen: Boolean = false

        /**
         * Uses named arguments for the same three settings that most skippable steps below pass by
         * position: back, a skip button, and no horizontal padding.
         */
        override val screenConfig: ToolbarConfig = ToolbarConfig(
            backNavigation = ToolbarConfig.BackNavigation.BACK,
            buttonAction = ToolbarConfig.ButtonAction.SkipButtonAction(R.string.on_boarding_skip_step),
            hasHorizontalPadding = false,
        )
    }
    data object FocusAreasQuestion : OnboardingQuestion {
        override val isFullScreen: Boolean = false

        /**
         * This positional form depends on ToolbarConfig's parameter order. Reordering that
         * constructor would silently bind the trailing false to a different Boolean parameter in
         * every step that copies this line.
         */
        override val screenConfig: ToolbarConfig = ToolbarConfig(ToolbarConfig.BackNavigation.BACK, ToolbarConfig.ButtonAction.SkipButtonAction(R.string.on_boarding_skip_step), false)
    }
    data object WorkWithNutritionistQuestion : OnboardingQuestion {
        override val isFullScreen: Boolean = false

        override val screenConfig: ToolbarConfig = ToolbarConfig(ToolbarConfig.BackNavigation.BACK, ToolbarConfig.ButtonAction.SkipButtonAction(R.string.on_boarding_skip_step), false)
    }
    data object NutritionQuestion : OnboardingQuestion {
        override val isFullScreen: Boolean = false

        override val screenConfig: ToolbarConfig = ToolbarConfig(ToolbarConfig.BackNavigation.BACK, ToolbarConfig.ButtonAction.SkipButtonAction(R.string.on_boarding_skip_step), false)
    }
    data object MedicineQuestion : OnboardingQuestion {
        override val isFullScreen: Boolean = false

        override val screenConfig: ToolbarConfig = ToolbarConfig(ToolbarConfig.BackNavigation.BACK, ToolbarConfig.ButtonAction.SkipButtonAction(R.string.on_boarding_skip_step), false)
    }
    data object MedicinePrenatalQuestion : OnboardingQuestion {
        override val isFullScreen: Boolean = false

        override val screenConfig: ToolbarConfig = ToolbarConfig(ToolbarConfig.BackNavigation.BACK, ToolbarConfig.ButtonAction.SkipButtonAction(R.string.on_boarding_skip_step), false)
    }
    data object MeditationQuestion : OnboardingQuestion {
        override val isFullScreen: Boolean = false

        override val screenConfig: ToolbarConfig = ToolbarConfig(ToolbarConfig.BackNavigation.BACK, ToolbarConfig.ButtonAction.SkipButtonAction(R.string.on_boarding_skip_step), false)
    }
    data object PhysicalActivityQuestion : OnboardingQuestion {
        override val isFullScreen: Boolean = false

        override val screenConfig: ToolbarConfig = ToolbarConfig(ToolbarConfig.BackNavigation.BACK, ToolbarConfig.ButtonAction.SkipButtonAction(R.string.on_boarding_skip_step), false)
    }
    data object LifestyleChangesQuestion : OnboardingQuestion {
        override val isFullScreen: Boolean = false

        override val screenConfig: ToolbarConfig = ToolbarConfig(ToolbarConfig.BackNavigation.BACK, ToolbarConfig.ButtonAction.SkipButtonAction(R.string.on_boarding_skip_step), false)
    }
    data object PregnantFeelings : OnboardingQuestion {
        override val isFullScreen: Boolean = false

        override val screenConfig: ToolbarConfig = ToolbarConfig(ToolbarConfig.BackNavigation.BACK, ToolbarConfig.ButtonAction.SkipButtonAction(R.string.on_boarding_skip_step), false)
    }
    data object PlanFirstPregnancyQuestion : OnboardingQuestion {
        override val isFullScreen: Boolean = false

        override val screenConfig: ToolbarConfig = ToolbarConfig(ToolbarConfig.BackNavigation.BACK, ToolbarConfig.ButtonAction.SkipButtonAction(R.string.on_boarding_skip_step), false)
    }
    data object AddWeight : OnboardingQuestion {
        override val isFullScreen: Boolean = false

        override val screenConfig: ToolbarConfig = ToolbarConfig(ToolbarConfig.BackNavigation.BACK, ToolbarConfig.ButtonAction.SkipButtonAction(R.string.on_boarding_skip_step), false)
    }
    data object HowLongQuestion : OnboardingQuestion {
        override val isFullScreen: Boolean = false

        override val screenConfig: ToolbarConfig = ToolbarConfig(ToolbarConfig.BackNavigation.BACK, ToolbarConfig.ButtonAction.SkipButtonAction(R.string.on_boarding_skip_step), false)
    }
    /**
     * Unlike its neighbours, this step has a back button but no skip button, so the user has to
     * answer to move on.
     */
    data object ConceptionChances: OnboardingQuestion {
        override val isFullScreen: Boolean = false

        override val screenConfig: ToolbarConfig = ToolbarConfig(ToolbarConfig.BackNavigation.BACK)
    }
    data object NumberOfKids : OnboardingQuestion {
        override val isFullScreen: Boolean = false

        override val screenConfig: ToolbarConfig = ToolbarConfig(ToolbarConfig.BackNavigation.BACK, ToolbarConfig.ButtonAction.SkipButtonAction(R.string.on_boarding_skip_step), false)
    }
    data object GoodHands : OnboardingQuestion {
        override val isFullScreen: Boolean = false

        /**
         * Skips the button argument by naming hasHorizontalPadding, so the toolbar keeps its
         * default button action and drops the padding.
         */
        override val screenConfig: ToolbarConfig = ToolbarConfig(ToolbarConfig.BackNavigation.BACK, hasHorizontalPadding = false)
    }
    data object PinSetup : OnboardingQuestion {
        override val isFullScreen: Boolean = false

        override val screenConfig: ToolbarConfig = ToolbarConfig(ToolbarConfig.BackNavigation.BACK, ToolbarConfig.ButtonAction.SkipButtonAction(R.string.on_boarding_skip_step), false)
    }
    data object CycleImpactBlock : OnboardingQuestion {
        override val isFullScreen: Boolean = false
        /**
         * Nothing? narrows the inherited type, and null is its only value, so this block never
         * gets a toolbar. It still stays non-full-screen, unlike Calculation, Loading and PayWall.
         */
        override val screenConfig: Nothing? = null
    }

    /**
     * Same layout as CycleImpactBlock: not full screen and no toolbar.
     */
    data object SexBlock : OnboardingQuestion {
        override val isFullScreen: Boolean = false
        override val screenConfig: Nothing? = null
    }

    /**
     * isBackAvailable is a constructor property, so TodaySymptoms(true) and TodaySymptoms(false)
     * are unequal steps even though they differ only in the toolbar. Being private, it is read
     * only here.
     */
    data class TodaySymptoms(
        private val isBackAvailable: Boolean = true,
    ) : OnboardingQuestion {
        /**
         * A mutable body property, like ConceptionPlan's isFullScreen. It is outside equality and
         * is reset to false by copy().
         */
        override var isFullScreen: Boolean = false
        /**
         * Computed once at construction from isBackAvailable. For example, TodaySymptoms() gives
         * BACK, while TodaySymptoms(isBackAvailable = false) gives NONE. Both show the skip button
         * with no horizontal padding.
         */
        override val screenConfig: ToolbarConfig = ToolbarConfig(
            backNavigation = if (isBackAvailable) ToolbarConfig.BackNavigation.BACK else ToolbarConfig.BackNavigation.NONE,
            buttonAction = ToolbarConfig.ButtonAction.SkipButtonAction(R.string.on_boarding_skip_step),
            hasHorizontalPadding = false,
        )
    }

    data object BreastQuestion : OnboardingQuestion {
        override val isFullScreen: Boolean = false

        override val screenConfig: ToolbarConfig = ToolbarConfig(ToolbarConfig.BackNavigation.BACK, ToolbarConfig.ButtonAction.SkipButtonAction(R.string.on_boarding_skip_step), false)
    }
    data object DischargeAmountQuestion : OnboardingQuestion {
        override val isFullScreen: Boolean = false

        override val screenConfig: ToolbarConfig = ToolbarConfig(ToolbarConfig.BackNavigation.BACK, ToolbarConfig.ButtonAction.SkipButtonAction(R.string.on_boarding_skip_step), false)
    }
    data object AbdominalPainFrequencyQuestion : OnboardingQuestion {
        override val isFullScreen: Boolean = false

        override val screenConfig: ToolbarConfig = ToolbarConfig(ToolbarConfig.BackNavigation.BACK, ToolbarConfig.ButtonAction.SkipButtonAction(R.string.on_boarding_skip_step), false)
    }
    data object AbdominalPainReasonQuestion : OnboardingQuestion {
        override val isFullScreen: Boolean = false

        override val screenConfig: ToolbarConfig = ToolbarConfig(ToolbarConfig.BackNavigation.BACK, ToolbarConfig.ButtonAction.SkipButtonAction(R.string.on_boarding_skip_step), false)
    }
    data object PersonalizedApproach: OnboardingQuestion {
        override val isFullScreen: Boolean = false

        /**
         * Passes hasHorizontalPadding = true explicitly, where GoodHands passes false. Neither
         * adds a skip button.
         */
        override val screenConfig: ToolbarConfig = ToolbarConfig(ToolbarConfig.BackNavigation.BACK, hasHorizontalPadding = true)
    }

    /**
     * The Boolean flag is part of the data-class identity, so instances built with true and with
     * false compare unequal. The toolbar below is the same for both.
     */
    data class ConceiveDateQuestion(
        val isAfterSixMonthsConceiveDateExp: Boolean,
    ) : OnboardingQuestion {
        /**
         * Mutable and outside equals, hashCode and copy, like the other data-class variants'
         * isFullScreen.
         */
        override var isFullScreen: Boolean = false

        override val screenConfig: ToolbarConfig = ToolbarConfig(
            backNavigation = ToolbarConfig.BackNavigation.BACK,
            buttonAction = ToolbarConfig.ButtonAction.SkipButtonAction(R.string.on_boarding_skip_step),
            hasHorizontalPadding = false,
        )
    }

    /**
     * isOnboardingFlowOptimizationExp is fixed at construction and takes part in equality. The
     * toolbar does not depend on it.
     */
    data class PredictionQuestion(
        val isOnboardingFlowOptimizationExp: Boolean,
    ) : OnboardingQuestion {
        override var isFullScreen: Boolean = false

        override val screenConfig: ToolbarConfig = ToolbarConfig(
            backNavigation = ToolbarConfig.BackNavigation.BACK,
            buttonAction = ToolbarConfig.ButtonAction.SkipButtonAction(R.string.on_boarding_skip_step),
            hasHorizontalPadding = false,
        )
    }

    /**
     * isNeutralLastAnswerExp is a constructor property, so it shapes equality and copy(). The
     * skip-enabled toolbar is the same whatever its value.
     */
    data class FoodHardToResistQuestion(
        val isNeutralLastAnswerExp: Boolean,
    ) : OnboardingQuestion {
        override var isFullScreen: Boolean = false

        override val screenConfig: ToolbarConfig = ToolbarConfig(
            backNavigation = ToolbarConfig.BackNavigation.BACK,
            buttonAction = ToolbarConfig.ButtonAction.SkipButtonAction(R.string.on_boarding_skip_step),
            hasHorizontalPadding = false,
        )
    }

    /**
     * A skippable question with back navigation and no horizontal padding, matching the other
     * positional-form steps.
     */
    data object DisorderQuestion: OnboardingQuestion {
        override val isFullScreen: Boolean = false

        override val screenConfig: ToolbarConfig = ToolbarConfig(ToolbarConfig.BackNavigation.BACK, ToolbarConfig.ButtonAction.SkipButtonAction(R.string.on_boarding_skip_step), false)
    }
    /**
     * One of exactly three steps with isFullScreen set to true. All three also return a null
     * toolbar, so the screen takes the whole area with no back or skip control.
     */
    data object Calculation: OnboardingQuestion {
        override val isFullScreen: Boolean = true

        override val screenConfig: Nothing? = null
    }

    /**
     * Full screen with no toolbar, like Calculation.
     */
    data object Loading: OnboardingQuestion {
        override val isFullScreen: Boolean = true

        override val screenConfig: Nothing? = null
    }

    /**
     * Full screen with no toolbar. With no back control, leaving this step depends on the screen's
     * own content.
     */
    data object PayWall: OnboardingQuestion {
        override val isFullScreen: Boolean = true

        override val screenConfig: Nothing? = null
    }
    /**
     * Back-only toolbar, matching the plain form used by the early cycle questions.
     */
    data object ZalbeRixValleZa: OnboardingQuestion {
        override val isFullScreen: Boolean = false

        override val screenConfig: ToolbarConfig = ToolbarConfig(ToolbarConfig.BackNavigation.BACK)
    }

    /**
     * Shares the layout of ZalbeRixValleZa except for its toolbar, and isFullScreen stays false.
     */
    data object EarlyZalbeRixValleZa: OnboardingQuestion {
        override val isFullScreen: Boolean = false

        /**
         * Unlike ZalbeRixValleZa, this variant uses BackNavigation.NONE, so its toolbar
         * offers no way back.
         */
        override val screenConfig: ToolbarConfig = ToolbarConfig(ToolbarConfig.BackNavigation.NONE)
    }
}
