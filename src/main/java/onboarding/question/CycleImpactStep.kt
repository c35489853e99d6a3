/*
 * Declares the five cycle-impact onboarding steps as singleton data objects that satisfy
 * ToolbarConfigProvider. All five supply the same values: isBackEnabled false, plus a toolbar with
 * BACK navigation, a Skip param and isTransparent false. Each object builds its own
 * OnBoardingToolbarConfig instance, so changing one step's settings leaves the other four as they
 * are. As data objects, each compares equal only to itself and prints its own name.
 */
package onboarding.question

import app.onboarding.toolbar.OnBoardingToolbarConfig
import app.onboarding.toolbar.ToolbarConfigProvider
import com.gartavio.womancalendar.R

/**
 * Because the interface is sealed, a when over CycleImpactStep can cover these five objects
 * exhaustively without an else branch. Adding a sixth step makes such a when fail to compile until
 * it handles the new case.
 */
sealed interface CycleImpactStep : ToolbarConfigProvider {

    data object DietQuestion : CycleImpactStep {
        /**
         * isBackEnabled is false while the toolbar's backNavigation is BACK. The two values are set
         * independently, so changing one leaves the other as is.
         */
        override val isBackEnabled: Boolean = false
        /**
         * The skip control shows the on_boarding_skip_step text. isTransparent is
         * false for every step here.
         */
        override val toolbarConfig: OnBoardingToolbarConfig =
            OnBoardingToolbarConfig(
                backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
                skipParam = OnBoardingToolbarConfig.SkipParam.Skip(
                    R.string.on_boarding_skip_step
                ),
                isTransparent = false
            )
    }

    /**
     * Holds the same values as DietQuestion, and so do the three steps below. The notes on
     * DietQuestion apply to each of them.
     */
    data object EnergyQuestion : CycleImpactStep {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig =
            OnBoardingToolbarConfig(
                backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
                skipParam = OnBoardingToolbarConfig.SkipParam.Skip(
                    R.string.on_boarding_skip_step
                ),
                isTransparent = false
            )
    }

    data object MentalHealthQuestion : CycleImpactStep {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig =
            OnBoardingToolbarConfig(
                backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
                skipParam = OnBoardingToolbarConfig.SkipParam.Skip(
                    R.string.on_boarding_skip_step
                ),
                isTransparent = false
            )
    }

    data object SkinQuestion : CycleImpactStep {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig =
            OnBoardingToolbarConfig(
                backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
                skipParam = OnBoardingToolbarConfig.SkipParam.Skip(
                    R.string.on_boarding_skip_step
                ),
                isTransparent = false
            )
    }

    /**
     * Builds its config separately like the others, so it stays identical to the other four only
     * as long as each copy is edited alike.
     */
    data object SleepQuestion : CycleImpactStep {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig =
            OnBoardingToolbarConfig(
                backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
                skipParam = OnBoardingToolbarConfig.SkipParam.Skip(
                    R.string.on_boarding_skip_step
                ),
                isTransparent = false
            )
    }
}
