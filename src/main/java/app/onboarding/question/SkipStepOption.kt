/*
 * Sealed set of skip options, each a serializable singleton that reports a toolbar config and a
 * back-enabled flag through ToolbarConfigProvider. Both current options report back as enabled;
 * only HowDidUHearAboutUs supplies a toolbar config.
 */
package app.onboarding.question

import com.gartavio.womancalendar.R
import app.onboarding.toolbar.OnBoardingToolbarConfig
import app.onboarding.toolbar.ToolbarConfigProvider
import java.io.Serializable

sealed interface SkipStepOption: ToolbarConfigProvider, Serializable {

    /**
     * As a data object it compares equal to any instance of its type, which keeps equality intact
     * for copies produced by deserialization.
     */
    data object HowDidUHearAboutUs: SkipStepOption {
        private val stepConfig = OnBoardingToolbarConfig(
            OnBoardingToolbarConfig.BackNavigation.NONE,
            OnBoardingToolbarConfig.SkipParam.Skip(R.string.on_boarding_skip_step),
            true
        )
        private val skippable: Boolean = true

        override val isBackEnabled: Boolean get() {
            return skippable
        }

        override val toolbarConfig: OnBoardingToolbarConfig? get() {
            return stepConfig
        }
    }

    data object PeriodLate: SkipStepOption {
        private val stepConfig: OnBoardingToolbarConfig? = null
        private val skippable: Boolean = true

        override val isBackEnabled: Boolean get() {
            return skippable
        }

        override val toolbarConfig: OnBoardingToolbarConfig? get() {
            return stepConfig
        }
    }
}
