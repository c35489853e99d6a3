/*
 * Describes each onboarding screen as a Step value and attaches to it the toolbar it needs and a
 * back flag. Steps with no input are data objects. Steps that must carry earlier results, such as
 * a calendar choice, a current weight or a weight loss summary, are data classes whose payload is
 * part of equality. Callers read both properties through the ToolbarConfigProvider contract. The
 * toolbar setups fall into a few repeated shapes: question steps with a skip button, plain
 * back-only steps, opaque back-only steps, and loader steps with no toolbar at all.
 */
package app.onboarding2

import app.onboarding.toolbar.OnBoardingToolbarConfig
import app.onboarding.toolbar.ToolbarConfigProvider
import com.gartavio.womancalendar.R

/**
 * Step extends ToolbarConfigProvider, so every implementation must supply isBackEnabled and
 * toolbarConfig. Loader steps override toolbarConfig with Nothing? and null, so the inherited
 * property must be of a nullable type. The interface is not sealed, so a when-expression over Step
 * needs an else branch, and a newly added step falls into it without a compiler warning.
 */
interface Step : ToolbarConfigProvider {

    /**
     * Question-style steps such as this one pass back navigation, a skip action labelled with the
     * shared on_boarding_skip_step string, and isTransparent = false. They leave applyTopInsets to
     * its default.
     */
    data object SpecialEventDate : Step {
        /**
         * isBackEnabled is a separate setting from the toolbar's backNavigation: here it is false
         * even though the toolbar shows BACK. Among the steps declared here, only the three loader
         * steps set it to true.
         */
        override val isBackEnabled: Boolean = false
        /**
         * The config is built once when the object is initialised, and the same instance is
         * returned on every read, since it is a stored val on a singleton.
         */
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
            skipParam = OnBoardingToolbarConfig.SkipParam.Skip(
                textResId = R.string.on_boarding_skip_step
            ),
            isTransparent = false
        )
    }

    /**
     * Same toolbar shape as SpecialEventDate. As a data object it gets a readable toString and
     * equality by type, so it can be compared or logged like the data class steps.
     */
    data object SpecialEventQuestion : Step {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
            skipParam = OnBoardingToolbarConfig.SkipParam.Skip(
                textResId = R.string.on_boarding_skip_step
            ),
            isTransparent = false
        )
    }

    /**
     * isFullCalendar is the only constructor property, so equals, hashCode and copy consider it
     * alone. LastCycle(true) and LastCycle(false) are different steps, while two LastCycle(true)
     * instances are equal.
     */
    data class LastCycle(val isFullCalendar: Boolean) : Step {
        override val isBackEnabled: Boolean = false
        /**
         * toolbarConfig is declared in the class body rather than the constructor, so it is
         * excluded from equality and copy. It is rebuilt for every new LastCycle instance, with
         * the same values each time.
         */
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
        )
    }

    /**
     * This step, like LastCycle, CycleLength, ZalbeRixValleZa and AboutCycle, passes only
     * backNavigation. Skip, transparency and insets come from the constructor defaults.
     */
    data object PeriodLength : Step {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
        )
    }

    data object CycleLength : Step {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
        )
    }

    data object ZalbeRixValleZa : Step {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
        )
    }

    // Loader steps show no toolbar
    data object AnalyzingLoader : Step {
        /**
         * Loader steps (this one, Loading and Calculation) are the only steps here with
         * isBackEnabled set to true.
         */
        override val isBackEnabled: Boolean = true
        /**
         * Nothing? only admits null, so this override narrows the inherited nullable type, and
         * this step can never return a toolbar config.
         */
        override val toolbarConfig: Nothing? = null
    }

    /**
     * This step uses the question shape with a skip button, so it offers the same skip action as
     * the optional question steps.
     */
    data object PinSetup : Step {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
            skipParam = OnBoardingToolbarConfig.SkipParam.Skip(
                textResId = R.string.on_boarding_skip_step
            ),
            isTransparent = false
        )
    }

    /**
     * currentWeight travels inside the step, so whoever handles this step gets the value with it.
     * As a constructor property it also takes part in equality, so AddGoalWeight steps with
     * different weights are not equal.
     */
    data class AddGoalWeight(val currentWeight: Float) : Step {
        override val isBackEnabled: Boolean = false
        /**
         * applyTopInsets = false is set only here and on AddWeightAndHeight. Every other step with
         * a config keeps the constructor default.
         */
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
            isTransparent = false,
            applyTopInsets = false
        )
    }

    /**
     * FitnessLevelSummary, WeightPlan and SpecialEventPlan each take a WeightLossSummary in their
     * constructor. Their equality and hashCode therefore depend on how WeightLossSummary defines
     * equals and hashCode.
     */
    data class FitnessLevelSummary(val weightLossSummary: WeightLossSummary) : Step {
        override val isBackEnabled: Boolean = false
        /**
         * This opaque back-only shape sets isTransparent = false but, unlike the question steps,
         * passes no skip action.
         */
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
            isTransparent = false
        )
    }

    data object TodaySymptoms : Step {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
            skipParam = OnBoardingToolbarConfig.SkipParam.Skip(
                textResId = R.string.on_boarding_skip_step
            ),
            isTransparent = false
        )
    }

    data object MaintainWeightQuestion : Step {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
            skipParam = OnBoardingToolbarConfig.SkipParam.Skip(
                textResId = R.string.on_boarding_skip_step
            ),
            isTransparent = false
        )
    }

    /**
     * Loading follows the loader pattern: the back flag is true and the toolbar config is null.
     */
    data object Loading : Step {
        override val isBackEnabled: Boolean = true
        override val toolbarConfig: Nothing? = null
    }

    /**
     * Same toolbar as AddGoalWeight, but as a data object this step carries no weight value.
     */
    data object AddWeightAndHeight : Step {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
            isTransparent = false,
            applyTopInsets = false
        )
    }

    data object IdealWeightQuestion : Step {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
            skipParam = OnBoardingToolbarConfig.SkipParam.Skip(
                textResId = R.string.on_boarding_skip_step
            ),
            isTransparent = false
        )
    }

    /**
     * Like FitnessLevelSummary, this step builds a fresh config for each instance, because
     * toolbarConfig is a body property of a data class.
     */
    data class WeightPlan(val weightLossSummary: WeightLossSummary) : Step {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
            isTransparent = false
        )
    }

    data object AboutCycle : Step {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
        )
    }

    data object CycleRegularityQuestion : Step {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
            skipParam = OnBoardingToolbarConfig.SkipParam.Skip(
                textResId = R.string.on_boarding_skip_step
            ),
            isTransparent = false
        )
    }

    data object CycleRelatedSymptoms : Step {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
            skipParam = OnBoardingToolbarConfig.SkipParam.Skip(
                textResId = R.string.on_boarding_skip_step
            ),
            isTransparent = false
        )
    }

    data object TypicalDayQuestion : Step {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
            skipParam = OnBoardingToolbarConfig.SkipParam.Skip(
                textResId = R.string.on_boarding_skip_step
            ),
            isTransparent = false
        )
    }

    data object SleepAmountQuestion : Step {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
            skipParam = OnBoardingToolbarConfig.SkipParam.Skip(
                textResId = R.string.on_boarding_skip_step
            ),
            isTransparent = false
        )
    }

    data object CycleImpactDietQuestion : Step {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
            skipParam = OnBoardingToolbarConfig.SkipParam.Skip(
                textResId = R.string.on_boarding_skip_step
            ),
            isTransparent = false
        )
    }

    data object JustWant : Step {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
            skipParam = OnBoardingToolbarConfig.SkipParam.Skip(
                textResId = R.string.on_boarding_skip_step
            ),
            isTransparent = false
        )
    }

    data object MedicineQuestion : Step {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
            skipParam = OnBoardingToolbarConfig.SkipParam.Skip(
                textResId = R.string.on_boarding_skip_step
            ),
            isTransparent = false
        )
    }

    data object WellnessGoalsQuestion : Step {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
            skipParam = OnBoardingToolbarConfig.SkipParam.Skip(
                textResId = R.string.on_boarding_skip_step
            ),
            isTransparent = false
        )
    }

    data object WaterIntakeQuestion : Step {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
            skipParam = OnBoardingToolbarConfig.SkipParam.Skip(
                textResId = R.string.on_boarding_skip_step
            ),
            isTransparent = false
        )
    }

    data object InterestedInQuestion : Step {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
            skipParam = OnBoardingToolbarConfig.SkipParam.Skip(
                textResId = R.string.on_boarding_skip_step
            ),
            isTransparent = false
        )
    }

    data object EatingPatternQuestion : Step {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
            skipParam = OnBoardingToolbarConfig.SkipParam.Skip(
                textResId = R.string.on_boarding_skip_step
            ),
            isTransparent = false
        )
    }

    data object FoodHardToResistQuestion : Step {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
            skipParam = OnBoardingToolbarConfig.SkipParam.Skip(
                textResId = R.string.on_boarding_skip_step
            ),
            isTransparent = false
        )
    }

    data object HowFastAchieveQuestion : Step {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
            skipParam = OnBoardingToolbarConfig.SkipParam.Skip(
                textResId = R.string.on_boarding_skip_step
            ),
            isTransparent = false
        )
    }

    /**
     * Calculation is the third loader step. Kotlin requires any code reading toolbarConfig through
     * the Step type to handle null, which this step returns.
     */
    data object Calculation : Step {
        override val isBackEnabled: Boolean = true
        override val toolbarConfig: Nothing? = null
    }

    /**
     * SpecialEventPlan reuses the opaque back-only shape of WeightPlan and FitnessLevelSummary. As
     * a data class, it also builds its own config for each instance.
     */
    data class SpecialEventPlan(val weightLossSummary: WeightLossSummary) : Step {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
            isTransparent = false
        )
    }
}
