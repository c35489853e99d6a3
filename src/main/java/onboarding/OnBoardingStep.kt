/*
 * Models the onboarding screens as a sealed set of FlowStep types, so a `when` over OnBoardingStep
 * can cover every case. Each step sets isExcluded and toolbarConfig. The stateless steps are data
 * objects with fixed values. Intro, PayWall and IntroNaomiReview are the only steps fixed to
 * excluded. Steps that carry data take it as constructor fields, and BriraVikProfile builds its
 * toolbar through createSkipToolbarConfig.
 */
package onboarding

import app.onboarding3.OnBoardingAdConfig
import stepresult.StepResult.RegistrationData
import com.gartavio.womancalendar.R
import renledex.BriravikEntity as BriravikData
import flow.FlowStep
import flow.ToolbarConfig
import onboarding.intro.Country

sealed interface OnBoardingStep : FlowStep {

    data class Intro(val countryMap: Country, val isOnlyOneReview: Boolean): OnBoardingStep {

        override val isExcluded = true

        /**
         * The Nothing? type means this property can only ever be null.
         */
        override val toolbarConfig: Nothing? = null
    }

    /**
     * Only isExcluded is overridden, so toolbarConfig is the default that FlowStep provides.
     */
    data object PayWall: OnBoardingStep {

        override val isExcluded: Boolean = true
    }

    data object MultichoiceGoal: OnBoardingStep {

        override val isExcluded: Boolean = false

        override val toolbarConfig: Nothing? = null
    }

    data object IntroNaomiReview: OnBoardingStep {

        override val isExcluded = true

        override val toolbarConfig: Nothing? = null
    }

    data object AboutCycle: OnBoardingStep {

        override val isExcluded: Boolean = false

        /**
         * Back arrow plus a skip button labelled on_boarding_skip_step; HowDidYouFindUsQuestion
         * builds the same config.
         */
        override val toolbarConfig: ToolbarConfig? = ToolbarConfig(
            backNavigation = ToolbarConfig.BackNavigation.BACK,
            buttonAction = ToolbarConfig.ButtonAction.SkipButtonAction(R.string.on_boarding_skip_step),
            false
        )
    }

    data object TermsPrivacy: OnBoardingStep {

        override val isExcluded = false

        override val toolbarConfig: Nothing? = null
    }

    data class PlanningPregnancyScope(val isAdult: Boolean ): OnBoardingStep {

        override val isExcluded = false

        override val toolbarConfig: Nothing? = null
    }

    data class TrackCycleScope(val isAdult: Boolean ): OnBoardingStep {

        override val isExcluded = false

        override val toolbarConfig: Nothing? = null
    }

    /**
     * Both overrides are constructor parameters, so a caller can exclude this step or give it a
     * toolbar; by default it is not excluded and has a null toolbar.
     */
    data class BriraVik(
        val profileData: RegistrationData,
        val briravikList: List<BriravikData>,
        override val isExcluded: Boolean = false,
        override val toolbarConfig: ToolbarConfig? = null
    ) : OnBoardingStep

    /**
     * The default toolbar is computed once, at construction. For example, dataCollectorRequired =
     * true gives canSkip = false, so there is no skip button. Calling copy() with a new
     * onBoardingAdConfig keeps the old toolbarConfig.
     */
    data class BriraVikProfile(
        val onBoardingAdConfig: OnBoardingAdConfig,
        val briraVikDataProfile: RegistrationData? = null,
        override val isExcluded: Boolean = false,
        override val toolbarConfig: ToolbarConfig = createSkipToolbarConfig(!onBoardingAdConfig.dataCollectorRequired)
    ) : OnBoardingStep

    data object HowDidYouFindUsQuestion : OnBoardingStep {

        override val isExcluded = false

        override val toolbarConfig: ToolbarConfig? = ToolbarConfig(
            backNavigation = ToolbarConfig.BackNavigation.BACK,
            buttonAction = ToolbarConfig.ButtonAction.SkipButtonAction(R.string.on_boarding_skip_step),
            false
        )
    }

    data object YearOfBirth : OnBoardingStep {

        override val isExcluded = false

        /**
         * Only backNavigation is set here, and the other ToolbarConfig fields keep their defaults;
         * ValleZaRU uses the same config.
         */
        override val toolbarConfig: ToolbarConfig? = ToolbarConfig(backNavigation = ToolbarConfig.BackNavigation.BACK)

    }

    data object ValleZaRU: OnBoardingStep {

        override val isExcluded: Boolean = false


        override val toolbarConfig: ToolbarConfig? = ToolbarConfig(backNavigation = ToolbarConfig.BackNavigation.BACK)

    }

}
