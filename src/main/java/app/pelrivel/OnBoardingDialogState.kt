/*
 * Defines two onboarding dialog states and the toolbar each one shows. Both disable back handling
 * and skipping. PregnancyCongrats uses BACK navigation and sets a skip label that stays disabled.
 * LateQuestion uses CLOSE navigation and sets no skip label.
 */
package app.pelrivel

import app.onboarding.toolbar.OnBoardingToolbarConfig
import app.onboarding.toolbar.OnBoardingToolbarConfig.Navigation.BACK
import app.onboarding.toolbar.OnBoardingToolbarConfig.Navigation.CLOSE
import app.onboarding.toolbar.OnBoardingToolbarConfig.SkipParam.SkipTextParam
import app.onboarding.toolbar.ToolbarConfigProvider
import com.gartavio.womancalendar.R

/**
 * Because this interface is sealed, a when over these states covers both cases without an else
 * branch.
 */
sealed interface OnBoardingDialogState : ToolbarConfigProvider {
    data object PregnancyCongrats : OnBoardingDialogState {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = BACK,
            skip = SkipTextParam(
                R.string.on_boarding_skip_step
            ),
            isSkipEnabled = false
        )
    }

    data object LateQuestion : OnBoardingDialogState {
        override val isBackEnabled: Boolean = false
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = CLOSE,
            isSkipEnabled = false
        )
    }
}
