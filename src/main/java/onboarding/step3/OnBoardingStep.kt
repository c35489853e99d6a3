/*
 * Sealed set of onboarding screens, each also supplying the ToolbarConfigProvider values
 * isBackEnabled and toolbarConfig. Fixed screens hard-code both values, while BriraVik,
 * BriraVikProfile and the three scope classes also carry data such as profile data, an ad config
 * or the isAdult flag. Because the hierarchy is sealed, a when over OnBoardingStep can be
 * exhaustive without an else branch.
 */
package onboarding.step3

import app.onboarding.toolbar.OnBoardingToolbarConfig
import app.onboarding.toolbar.ToolbarConfigProvider
import app.onboarding3.BriravikDataProfile as BriravikProfile
import app.onboarding3.OnBoardingAdConfig
import renledex.BriravikEntity
import com.gartavio.womancalendar.R

sealed interface OnBoardingStep : ToolbarConfigProvider {

    /**
     * The toolbar has BACK navigation even though isBackEnabled is false, because the two values
     * are set independently.
     */
    data object YearOfBirth : OnBoardingStep {
        override val isBackEnabled = false
        override val toolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK
        )
    }

    data object MultichoiceGoal : OnBoardingStep {
        override val isBackEnabled = false
        override val toolbarConfig = null
    }

    data object TermsPrivacy : OnBoardingStep {
        override val isBackEnabled = false
        override val toolbarConfig = null
    }

    /**
     * The three scope steps differ only in type. isAdult is their sole payload and is part of
     * equality, so WeightLossScope(true) does not equal WeightLossScope(false).
     */
    data class WeightLossScope(val isAdult: Boolean) : OnBoardingStep {
        override val isBackEnabled = false
        override val toolbarConfig = null
    }
    data class PlanningPregnancyScope(val isAdult: Boolean) : OnBoardingStep {
        override val isBackEnabled = false
        override val toolbarConfig = null
    }
    data class TrackCycleScope(val isAdult: Boolean) : OnBoardingStep {
        override val isBackEnabled = false
        override val toolbarConfig = null
    }

    /**
     * AboutCycle is the only object step with a skip action, labelled by on_boarding_skip_step.
     */
    data object AboutCycle : OnBoardingStep {
        override val isBackEnabled = false
        override val toolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
            skipParam = OnBoardingToolbarConfig.SkipParam.Skip(R.string.on_boarding_skip_step),
            false
        )
    }

    /**
     * Unlike the objects, this step takes isBackEnabled and toolbarConfig as parameters. By default
     * it is included and has no toolbar.
     */
    data class BriraVik(
        val profileData: BriravikProfile,
        val briravikList: List<BriravikEntity>,
        override val isBackEnabled: Boolean = false,
        override val toolbarConfig: OnBoardingToolbarConfig? = null,
    ) : OnBoardingStep

    /**
     * Intro and PayWall always report isBackEnabled as true.
     */
    data object Intro : OnBoardingStep {
        override val isBackEnabled = true
        override val toolbarConfig = null
    }

    /**
     * The default toolbar offers skip only when the ad config does not require data collection:
     * dataCollectorRequired = true gives skipParam null, and false gives Skip with
     * on_boarding_ad_skip. The default is computed only at construction, so
     * copy(onBoardingAdConfig = ...) keeps the old toolbarConfig, because copy defaults to the
     * current values.
     */
    data class BriraVikProfile(
        val onBoardingAdConfig: OnBoardingAdConfig,
        val briraVikDataProfile: BriravikProfile? = null,
        override val isBackEnabled: Boolean = false,
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
            skipParam = if (onBoardingAdConfig.dataCollectorRequired.not()) OnBoardingToolbarConfig.SkipParam.Skip(
                R.string.on_boarding_ad_skip
            ) else null,
            false
        )
    ) : OnBoardingStep

    /**
     * Same setup as YearOfBirth: BACK navigation with isBackEnabled false.
     */
    data object ValleZaRU : OnBoardingStep {
        override val isBackEnabled = false
        override val toolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK
        )
    }

    /**
     * PayWall declares no toolbarConfig, so it takes the value that ToolbarConfigProvider itself
     * provides.
     */
    data object PayWall: OnBoardingStep{
        override val isBackEnabled = true
    }
}
