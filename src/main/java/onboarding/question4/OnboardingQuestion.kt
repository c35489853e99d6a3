/*
 * Models each onboarding screen as one variant of a sealed type, and gives every variant two
 * values: whether back is enabled, and which toolbar configuration to show, if any. Most screens
 * are singletons built as data objects. Three carry a parameter and are data classes, so their
 * equality depends on that parameter. Each configuration is built once per object, or once per
 * instance for the data classes, and is never reassigned. Nothing here fixes the order in which
 * screens are shown.
 */
package onboarding.question4

import app.onboarding.toolbar.OnBoardingToolbarConfig
import app.onboarding.toolbar.ToolbarConfigProvider
import com.gartavio.womancalendar.R
import insight.ai.InsightStep

/**
 * Being sealed, the set of direct implementations is closed to this module and package, so any
 * exhaustive when over this type must name every variant; adding a step means updating each such
 * when. Every variant overrides isBackEnabled and toolbarConfig itself rather than inheriting a
 * shared value.
 */
sealed interface OnboardingQuestion : ToolbarConfigProvider {

    /**
     * Loading and Calculation are the only variants with isBackEnabled true, and both pair it with
     * no toolbar configuration at all. Steps that do show a toolbar set this flag false while
     * their configuration still asks for BACK navigation, so the two signals are independent and a
     * caller must read the one it needs.
     */
    data object Loading : OnboardingQuestion {
        override val isBackEnabled: Boolean = true
        /**
         * Typing the override as Nothing? narrows it so the only possible value is null. Code
         * holding the concrete Loading type knows statically that no configuration exists, while
         * code holding OnboardingQuestion still sees the nullable supertype and must handle null.
         */
        override val toolbarConfig: Nothing? = null
    }

    /**
     * Shows a toolbar with back navigation only. Neither skipParam nor isLastPosition is passed,
     * so whatever OnBoardingToolbarConfig uses when they are omitted applies here.
     */
    data object CycleLength : OnboardingQuestion {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig =
            OnBoardingToolbarConfig(backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK)
    }

    data object PeriodLength : OnboardingQuestion {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig =
            OnBoardingToolbarConfig(backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK)
    }

    /**
     * Same pair of values as Loading: back enabled, no toolbar. Being separate data objects, the
     * two still compare unequal to each other.
     */
    data object Calculation : OnboardingQuestion {
        override val isBackEnabled: Boolean = true
        override val toolbarConfig: Nothing? = null
    }

    /**
     * LastCycle(true) and LastCycle(false) are unequal, so an == check against one value misses
     * the other, while an is check matches both. Only isFullCalendar takes part in equals,
     * hashCode, copy and toString; the overrides in the body do not.
     */
    data class LastCycle(
        val isFullCalendar: Boolean
    ) : OnboardingQuestion {
        override val isBackEnabled: Boolean = false
        /**
         * Declared in the body, so each new LastCycle instance, including one made by copy, builds
         * its own OnBoardingToolbarConfig from the same fixed arguments.
         */
        override val toolbarConfig: OnBoardingToolbarConfig =
            OnBoardingToolbarConfig(backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK)
    }

    /**
     * First of many steps whose toolbar offers back plus a skip action. All of them point the skip
     * label at the same string resource, so editing that string changes the label on every one of
     * them at once.
     */
    data object PredictionQuestion : OnboardingQuestion {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
            skipParam = OnBoardingToolbarConfig.SkipParam.Skip(
                textResId = R.string.on_boarding_skip_step
            ),
            isLastPosition = false
        )
    }

    /**
     * Repeats PredictionQuestion's arguments exactly. The block is duplicated per step rather than
     * shared, so a change to skip behaviour must be made in every copy.
     */
    data object DisorderQuestion : OnboardingQuestion {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
            skipParam = OnBoardingToolbarConfig.SkipParam.Skip(
                textResId = R.string.on_boarding_skip_step
            ),
            isLastPosition = false
        )
    }

    data object MedicinePrenatalQuestion : OnboardingQuestion {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
            skipParam = OnBoardingToolbarConfig.SkipParam.Skip(
                textResId = R.string.on_boarding_skip_step
            ),
            isLastPosition = false
        )
    }

    data object PhysicalActivityQuestion : OnboardingQuestion {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
            skipParam = OnBoardingToolbarConfig.SkipParam.Skip(
                textResId = R.string.on_boarding_skip_step
            ),
            isLastPosition = false
        )
    }

    /**
     * Wrapped onto more lines than its neighbours, yet built from the same back, skip and
     * isLastPosition arguments as PredictionQuestion.
     */
    data object NutritionQuestion : OnboardingQuestion {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig =
            OnBoardingToolbarConfig(
                backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
                skipParam = OnBoardingToolbarConfig.SkipParam.Skip(
                    textResId = R.string.on_boarding_skip_step
                ),
                isLastPosition = false
            )
    }

    data object FoodHardToResistQuestion : OnboardingQuestion {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
            skipParam = OnBoardingToolbarConfig.SkipParam.Skip(
                textResId = R.string.on_boarding_skip_step
            ),
            isLastPosition = false
        )
    }

    data object LifestyleChangesQuestion : OnboardingQuestion {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
            skipParam = OnBoardingToolbarConfig.SkipParam.Skip(
                textResId = R.string.on_boarding_skip_step
            ),
            isLastPosition = false
        )
    }

    /**
     * Like Loading it has no toolbar, but unlike Loading and Calculation its isBackEnabled is
     * false, so this step offers neither the flag nor a toolbar configuration.
     */
    data object CycleImpactBlock : OnboardingQuestion {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: Nothing? = null
    }

    /**
     * Back-only toolbar with no skip parameter and no isLastPosition argument, the same shape as
     * CycleLength.
     */
    data object ZalbeRixValleZa : OnboardingQuestion {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK
        )
    }


    /**
     * The only variant that sets isLastPosition to true, and it passes no skip parameter. Moving
     * the final position to another step means changing the flag here and on that step, since
     * nothing else in this type marks the end.
     */
    data object PersonalizedApproach : OnboardingQuestion {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
            isLastPosition = true
        )
    }

    /**
     * Back-only configuration; the trailing comma after BACK is only syntax and adds no argument.
     */
    data object ReachGoal : OnboardingQuestion {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
        )
    }

    data object Adhd : OnboardingQuestion {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
            skipParam = OnBoardingToolbarConfig.SkipParam.Skip(
                textResId = R.string.on_boarding_skip_step
            ),
            isLastPosition = false
        )
    }

    data object BreastQuestion : OnboardingQuestion {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
            skipParam = OnBoardingToolbarConfig.SkipParam.Skip(
                textResId = R.string.on_boarding_skip_step
            ),
            isLastPosition = false
        )
    }

    data object MedicineQuestion : OnboardingQuestion {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
            skipParam = OnBoardingToolbarConfig.SkipParam.Skip(
                textResId = R.string.on_boarding_skip_step
            ),
            isLastPosition = false
        )
    }

    /**
     * Same back-plus-skip configuration as the other question steps. Since each data object builds
     * its own config, changing one of these blocks affects that step alone.
     */
    data object BrandWatch : OnboardingQuestion {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
            skipParam = OnBoardingToolbarConfig.SkipParam.Skip(
                textResId = R.string.on_boarding_skip_step
            ),
            isLastPosition = false
        )
    }

    data object SleepQuestion : OnboardingQuestion {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
            skipParam = OnBoardingToolbarConfig.SkipParam.Skip(
                textResId = R.string.on_boarding_skip_step
            ),
            isLastPosition = false
        )
    }

    /**
     * Back-only, like ReachGoal, FeelSupported and AboutCycle.
     */
    data object ConceptionChances : OnboardingQuestion {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
        )
    }

    data object HealthInsights : OnboardingQuestion {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig =
            OnBoardingToolbarConfig(backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK)
    }


    /**
     * Constructible with no arguments because aiType defaults to InsightStep.HYDRATION.
     * AiHydration() therefore equals AiHydration(InsightStep.HYDRATION) but not an instance made
     * with any other InsightStep. A when branch written as is AiHydration matches every aiType.
     */
    data class AiHydration(
        val aiType: InsightStep = InsightStep.HYDRATION
    ) : OnboardingQuestion {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig =
            OnBoardingToolbarConfig(backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK)
    }

    /**
     * Differs from the other skip-enabled steps only in which data object it is, not in toolbar
     * content.
     */
    data object TodaySymptoms : OnboardingQuestion {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
            skipParam = OnBoardingToolbarConfig.SkipParam.Skip(
                textResId = R.string.on_boarding_skip_step
            ),
            isLastPosition = false
        )
    }


    data object JustWant : OnboardingQuestion {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
            skipParam = OnBoardingToolbarConfig.SkipParam.Skip(
                textResId = R.string.on_boarding_skip_step
            ),
            isLastPosition = false
        )
    }

    /**
     * isEditHowLongExp is the only field in equality, so HowLongQuestion(true) and
     * HowLongQuestion(false) are different values while sharing an identical toolbar
     * configuration. Callers must supply the flag, since it has no default.
     */
    data class HowLongQuestion(
        val isEditHowLongExp: Boolean
    ) : OnboardingQuestion {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
            skipParam = OnBoardingToolbarConfig.SkipParam.Skip(
                textResId = R.string.on_boarding_skip_step
            ),
            isLastPosition = false
        )
    }

    /**
     * Back-only with no skip, matching ReachGoal; its trailing comma adds no argument.
     */
    data object FeelSupported : OnboardingQuestion {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
        )
    }

    data object AboutCycle : OnboardingQuestion {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
        )
    }

    data object PregnantFeelings : OnboardingQuestion {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
            skipParam = OnBoardingToolbarConfig.SkipParam.Skip(
                textResId = R.string.on_boarding_skip_step
            ),
            isLastPosition = false
        )
    }

    data object MotherhoodExpectationsQuestion : OnboardingQuestion {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
            skipParam = OnBoardingToolbarConfig.SkipParam.Skip(
                textResId = R.string.on_boarding_skip_step
            ),
            isLastPosition = false
        )
    }

    data object PlanFirstPregnancyQuestion : OnboardingQuestion {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
            skipParam = OnBoardingToolbarConfig.SkipParam.Skip(
                textResId = R.string.on_boarding_skip_step
            ),
            isLastPosition = false
        )
    }

    data object ConceiveDateQuestion : OnboardingQuestion {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
            skipParam = OnBoardingToolbarConfig.SkipParam.Skip(
                textResId = R.string.on_boarding_skip_step
            ),
            isLastPosition = false
        )
    }

    data object NumberOfKids : OnboardingQuestion {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
            skipParam = OnBoardingToolbarConfig.SkipParam.Skip(
                textResId = R.string.on_boarding_skip_step
            ),
            isLastPosition = false
        )
    }

    data object DueDateQuestion : OnboardingQuestion {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
            skipParam = OnBoardingToolbarConfig.SkipParam.Skip(
                textResId = R.string.on_boarding_skip_step
            ),
            isLastPosition = false
        )
    }

    data object CycleRelatedSymptoms : OnboardingQuestion {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
            skipParam = OnBoardingToolbarConfig.SkipParam.Skip(
                textResId = R.string.on_boarding_skip_step
            ),
            isLastPosition = false
        )
    }

    /**
     * Skip-enabled like the other question steps. The shared resource id means its skip label
     * cannot differ from theirs without a separate id.
     */
    data object AddWeight : OnboardingQuestion {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
            skipParam = OnBoardingToolbarConfig.SkipParam.Skip(
                textResId = R.string.on_boarding_skip_step
            ),
            isLastPosition = false
        )
    }

    /**
     * Second block-style step after CycleImpactBlock, with a null toolbar and back disabled. Code
     * rendering this variant gets no toolbar configuration to read.
     */
    data object SexBlock : OnboardingQuestion {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: Nothing? = null
    }

    data object AbdominalPainFrequencyQuestion : OnboardingQuestion {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
            skipParam = OnBoardingToolbarConfig.SkipParam.Skip(
                textResId = R.string.on_boarding_skip_step
            ),
            isLastPosition = false
        )
    }

    data object AbdominalPainReasonQuestion : OnboardingQuestion {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
            skipParam = OnBoardingToolbarConfig.SkipParam.Skip(
                textResId = R.string.on_boarding_skip_step
            ),
            isLastPosition = false
        )
    }

    data object DischargeAmountQuestion : OnboardingQuestion {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
            skipParam = OnBoardingToolbarConfig.SkipParam.Skip(
                textResId = R.string.on_boarding_skip_step
            ),
            isLastPosition = false
        )
    }

    data object CycleImpactSexQuestion : OnboardingQuestion {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
            skipParam = OnBoardingToolbarConfig.SkipParam.Skip(
                textResId = R.string.on_boarding_skip_step
            ),
            isLastPosition = false
        )
    }

    /**
     * Passes isLastPosition false explicitly but no skip parameter, the only variant with that
     * exact combination of arguments.
     */
    data object GoodHands : OnboardingQuestion {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
            isLastPosition = false
        )
    }

    /**
     * Carries the same Skip parameter and label as the question steps, even though it is not
     * phrased as a question.
     */
    data object PinSetup : OnboardingQuestion {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
            skipParam = OnBoardingToolbarConfig.SkipParam.Skip(
                textResId = R.string.on_boarding_skip_step
            ),
            isLastPosition = false
        )
    }

    data object SmartWatch : OnboardingQuestion {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
            skipParam = OnBoardingToolbarConfig.SkipParam.Skip(
                textResId = R.string.on_boarding_skip_step
            ),
            isLastPosition = false
        )
    }

    /**
     * Last declared variant, with a back-only toolbar. Declaration order here sets no sequence, so
     * placing a step at the end of this list does not make it the final screen.
     */
    data object GalbeTia : OnboardingQuestion {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig =
            OnBoardingToolbarConfig(backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK)
    }
}
