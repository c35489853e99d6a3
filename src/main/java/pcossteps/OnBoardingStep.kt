package pcossteps

import app.onboarding.step2.PcosSteps
import flow.FlowStep
import flow.ToolbarConfig
import question.OnboardingQuestion

/**
 * The steps of the PCOS question block, in the order the flow presenter shows them. Each asks one
 * question of [PcosSteps]; none can be skipped and none shows back navigation.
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
        override val data: OnboardingQuestion get() = PcosSteps.longCyclesStep
    }

    data object NumberStep : OnBoardingStep {
        override val data: OnboardingQuestion get() = PcosSteps.unpredictableStep
    }

    data object DateStep : OnBoardingStep {
        override val data: OnboardingQuestion get() = PcosSteps.hairLossStep
    }

    data object CycleStep : OnBoardingStep {
        override val data: OnboardingQuestion get() = PcosSteps.hairGrowthStep
    }

    data object ToggleStep : OnBoardingStep {
        override val data: OnboardingQuestion get() = PcosSteps.acneStep
    }

    data object TextStep : OnBoardingStep {
        override val data: OnboardingQuestion get() = PcosSteps.weightStep
    }

    data object SliderStep : OnBoardingStep {
        override val data: OnboardingQuestion get() = PcosSteps.weightGainStep
    }

    data object RangeStep : OnBoardingStep {
        override val data: OnboardingQuestion get() = PcosSteps.relativesStep
    }

    data object BooleanStep : OnBoardingStep {
        override val data: OnboardingQuestion get() = PcosSteps.conceivingStep
    }

    data object OptionStep : OnBoardingStep {
        override val data: OnboardingQuestion get() = PcosSteps.maleHormonesStep
    }

    data object SummaryStep : OnBoardingStep {
        override val data: OnboardingQuestion get() = PcosSteps.ultrasoundStep
    }
}
