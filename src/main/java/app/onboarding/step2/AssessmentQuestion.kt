/*
 * Describes the eleven questions of the assessment onboarding step as a sealed set of singletons
 * whose only behaviour is the toolbar setup each one supplies through ToolbarConfigProvider. All
 * eleven objects build the same toolbar: no back navigation, a close control for skipping, the
 * third flag false, and a ProgressParam over 11 questions. They differ only in the position shown
 * in the progress indicator. That position is set by the first ProgressParam argument, not by the
 * order the objects are declared in. Every object reports the same symptom through the interface's
 * default getter.
 */
package app.onboarding.step2

import app.onboarding.toolbar.OnBoardingToolbarConfig
import app.onboarding.toolbar.ToolbarConfigProvider

import assessment.Assessment as AssessmentData

/**
 * Being sealed means a when over AssessmentQuestion must cover all eleven objects, so adding a
 * question changes every such branch as well as the progress totals.
 */
sealed interface AssessmentQuestion : ToolbarConfigProvider {
    data object HairGrowthQuestion : AssessmentQuestion {
        /**
         * The first ProgressParam value matches the ASSESSMENT_STEP_n id of the same step in
         * PcosSteps (4 for hairGrowthStep). The second value is the question count, 11,
         * so adding or removing a question means updating all eleven objects.
         */
        override val toolbarConfig = OnBoardingToolbarConfig(
            OnBoardingToolbarConfig.BackNavigation.NONE,
            OnBoardingToolbarConfig.SkipParam.Close,
            false,
            OnBoardingToolbarConfig.ProgressParam(4, 11)
        )
        /**
         * Kept false in every object, in line with BackNavigation.NONE, so no question in this set
         * lets the user step back to an earlier answer.
         */
        override val isBackEnabled = false
    }

    data object HairLossQuestion : AssessmentQuestion {
        override val toolbarConfig = OnBoardingToolbarConfig(
            OnBoardingToolbarConfig.BackNavigation.NONE,
            OnBoardingToolbarConfig.SkipParam.Close,
            false,
            OnBoardingToolbarConfig.ProgressParam(3, 11)
        )
        override val isBackEnabled = false
    }

    /**
     * Declared third but shown as position 1. The positions 1 through 11 each appear exactly once
     * across the objects, and each position must keep matching the ASSESSMENT_STEP_n id in
     * PcosSteps.
     */
    data object LongCyclesQuestion : AssessmentQuestion {
        override val toolbarConfig = OnBoardingToolbarConfig(
            OnBoardingToolbarConfig.BackNavigation.NONE,
            OnBoardingToolbarConfig.SkipParam.Close,
            false,
            OnBoardingToolbarConfig.ProgressParam(1, 11)
        )
        override val isBackEnabled = false
    }

    data object UnpredictableQuestion : AssessmentQuestion {
        override val toolbarConfig = OnBoardingToolbarConfig(
            OnBoardingToolbarConfig.BackNavigation.NONE,
            OnBoardingToolbarConfig.SkipParam.Close,
            false,
            OnBoardingToolbarConfig.ProgressParam(2, 11)
        )
        override val isBackEnabled = false
    }

    data object AcneQuestion : AssessmentQuestion {
        override val toolbarConfig = OnBoardingToolbarConfig(
            OnBoardingToolbarConfig.BackNavigation.NONE,
            OnBoardingToolbarConfig.SkipParam.Close,
            false,
            OnBoardingToolbarConfig.ProgressParam(5, 11)
        )
        override val isBackEnabled = false
    }

    data object WeightQuestion : AssessmentQuestion {
        override val toolbarConfig = OnBoardingToolbarConfig(
            OnBoardingToolbarConfig.BackNavigation.NONE,
            OnBoardingToolbarConfig.SkipParam.Close,
            false,
            OnBoardingToolbarConfig.ProgressParam(6, 11)
        )
        override val isBackEnabled = false
    }

    data object WeightGainQuestion : AssessmentQuestion {
        override val toolbarConfig = OnBoardingToolbarConfig(
            OnBoardingToolbarConfig.BackNavigation.NONE,
            OnBoardingToolbarConfig.SkipParam.Close,
            false,
            OnBoardingToolbarConfig.ProgressParam(7, 11)
        )
        override val isBackEnabled = false
    }

    data object RelativesQuestion : AssessmentQuestion {
        override val toolbarConfig = OnBoardingToolbarConfig(
            OnBoardingToolbarConfig.BackNavigation.NONE,
            OnBoardingToolbarConfig.SkipParam.Close,
            false,
            OnBoardingToolbarConfig.ProgressParam(8, 11)
        )
        override val isBackEnabled = false
    }

    data object ConceivingProblemsQuestion : AssessmentQuestion {
        override val toolbarConfig = OnBoardingToolbarConfig(
            OnBoardingToolbarConfig.BackNavigation.NONE,
            OnBoardingToolbarConfig.SkipParam.Close,
            false,
            OnBoardingToolbarConfig.ProgressParam(9, 11)
        )
        override val isBackEnabled = false
    }

    data object MaleHormonesQuestion : AssessmentQuestion {
        override val toolbarConfig = OnBoardingToolbarConfig(
            OnBoardingToolbarConfig.BackNavigation.NONE,
            OnBoardingToolbarConfig.SkipParam.Close,
            false,
            OnBoardingToolbarConfig.ProgressParam(10, 11)
        )
        override val isBackEnabled = false
    }

    /**
     * Position 11 of 11 makes this the final question in the progress bar. It corresponds to
     * ultrasoundStep, which uses ASSESSMENT_STEP_11.
     */
    data object UltrasoundQuestion : AssessmentQuestion {
        override val toolbarConfig = OnBoardingToolbarConfig(
            OnBoardingToolbarConfig.BackNavigation.NONE,
            OnBoardingToolbarConfig.SkipParam.Close,
            false,
            OnBoardingToolbarConfig.ProgressParam(11, 11)
        )
        override val isBackEnabled = false
    }

    /**
     * None of the eleven objects overrides this getter, so every question returns TIREDNESS.
     */
    val symptom: AssessmentData
        get() = AssessmentData.TIREDNESS
}
