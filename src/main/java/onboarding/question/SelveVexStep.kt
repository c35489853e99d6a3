package onboarding.question

import app.onboarding.toolbar.OnBoardingToolbarConfig
import app.onboarding.toolbar.ToolbarConfigProvider
import com.gartavio.womancalendar.R

/**
 * One step per question in SelveVexQuestions. All five share the same toolbar settings.
 */
sealed interface SelveVexStep : ToolbarConfigProvider {

    data object DietQuestion : SelveVexStep {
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
     * Same settings as DietQuestion. Changes should be applied to all five steps.
     */
    data object EnergyQuestion : SelveVexStep {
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
     * Same settings as DietQuestion, even though its question has conflicting answers.
     */
    data object MentalHealthQuestion : SelveVexStep {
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
     * Same settings as DietQuestion.
     */
    data object SkinQuestion : SelveVexStep {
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
     * Same settings as DietQuestion.
     */
    data object SleepQuestion : SelveVexStep {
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
