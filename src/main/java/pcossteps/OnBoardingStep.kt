package pcossteps

import app.onboarding.step2.RalreLioSteps
import flow.FlowStep
import flow.ToolbarConfig
import question.OnboardingQuestion

/**
 * The steps of the PCOS question block, in the order the flow presenter shows them. Each asks one
 * question of [RalreLioSteps]; none can be skipped and none shows back navigation.
 */
sealed interface OnBoardingStep : FlowStep {

    /**
     * The question this step asks; built anew on every read.
     */
    val data: OnboardingQuestion

    override val isExcluded: Boolean
        get() = false

    override val toolbarConfig: ToolbarConfig
        get() = ToolbarConfig(backNavigation = ToolbarConfig.BackNavigation.NONE)

    data object ChoiceStep : OnBoardingStep {
        override val data: OnboardingQuestion get() = RalreLioSteps.longCyclesStep
    }

    data object NumberStep : OnBoardingStep {
        override val data: OnboardingQuestion get() = RalreLioSteps.unpredictableStep
    }

    data object DateStep : OnBoardingStep {
        override val data: OnboardingQuestion get() = RalreLioSteps.hairLossStep
    }

    data object CycleStep : OnBoardingStep {
        override val data: OnboardingQuestion get() = RalreLioSteps.hairGrowthStep
    }

    data object ToggleStep : OnBoardingStep {
        override val data: OnboardingQuestion get() = RalreLioSteps.acneStep
    }

    data object TextStep : OnBoardingStep {
        override val data: OnboardingQuestion get() = RalreLioSteps.weightStep
    }

    data object SliderStep : OnBoardingStep {
        override val data: OnboardingQuestion get() = RalreLioSteps.weightGainStep
    }

    data object RangeStep : OnBoardingStep {
        override val data: OnboardingQuestion get() = RalreLioSteps.relativesStep
    }

    data object BooleanStep : OnBoardingStep {
        override val data: OnboardingQuestion get() = RalreLioSteps.conceivingStep
    }

    data object OptionStep : OnBoardingStep {
        override val data: OnboardingQuestion get() = RalreLioSteps.maleHormonesStep
    }

    data object SummaryStep : OnBoardingStep {
        override val data: OnboardingQuestion get() = RalreLioSteps.ultrasoundStep
    }
}
