/*
 * Defines the ten steps of the tiredness assessment as a sealed interface, so a when over
 * TirednessQuestion can cover every case. Each data object supplies its own
 * OnBoardingToolbarConfig: every one uses SkipParam.Close, and the progress step runs from 1 to 10
 * out of a fixed count of 10. The first question shows no back navigation, while all later ones
 * use BACK. Every object sets isBackEnabled to false and inherits TIREDNESS as its assessment
 * type.
 */
package onboarding.tiredness.questions

import assessment.Assessment as AssessmentData
import app.onboarding.toolbar.OnBoardingToolbarConfig
import app.onboarding.toolbar.ToolbarConfigProvider

sealed interface TirednessQuestion : ToolbarConfigProvider {

    /**
     * A default getter, so no object overrides it, and every question reports the tiredness
     * assessment.
     */
    val assessmentType: AssessmentData
        get() = AssessmentData.TIREDNESS

    /**
     * The entry step uses BackNavigation.NONE because there is no earlier tiredness question to
     * return to.
     */
    data object EmotionallyTiredQuestion : TirednessQuestion {

        /**
         * isBackEnabled is false here and in all nine other objects. It is set separately from the
         * toolbar's backNavigation, which is BACK from the second question on.
         */
        override val isBackEnabled: Boolean = false

        /**
         * The count of 10 is written into every object, so adding or removing a question means
         * updating currentStep and count in each one.
         */
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.NONE,
            skipParam = OnBoardingToolbarConfig.SkipParam.Close,
            progressParam = OnBoardingToolbarConfig.ProgressParam(
                currentStep = 1,
                count = 10
            )
        )
    }

    data object SleepTroubleQuestion : TirednessQuestion {

        override val isBackEnabled: Boolean = false

        /**
         * From here on each toolbar shows BACK, and currentStep equals the question's position in
         * the sequence.
         */
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
            skipParam = OnBoardingToolbarConfig.SkipParam.Close,
            progressParam = OnBoardingToolbarConfig.ProgressParam(
                currentStep = 2,
                count = 10
            )
        )
    }

    data object IrritationQuestion : TirednessQuestion {

        override val isBackEnabled: Boolean = false

        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
            skipParam = OnBoardingToolbarConfig.SkipParam.Close,
            progressParam = OnBoardingToolbarConfig.ProgressParam(
                currentStep = 3,
                count = 10
            )
        )
    }

    data object SleepyDuringTheDayQuestion : TirednessQuestion {

        override val isBackEnabled: Boolean = false

        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
            skipParam = OnBoardingToolbarConfig.SkipParam.Close,
            progressParam = OnBoardingToolbarConfig.ProgressParam(
                currentStep = 4,
                count = 10
            )
        )
    }

    data object NoStrengthQuestion : TirednessQuestion {

        override val isBackEnabled: Boolean = false

        /**
         * Step 5 of 10, the midpoint of the progress indicator.
         */
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
            skipParam = OnBoardingToolbarConfig.SkipParam.Close,
            progressParam = OnBoardingToolbarConfig.ProgressParam(
                currentStep = 5,
                count = 10
            )
        )
    }

    data object ProcrastinateQuestion : TirednessQuestion {

        override val isBackEnabled: Boolean = false

        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
            skipParam = OnBoardingToolbarConfig.SkipParam.Close,
            progressParam = OnBoardingToolbarConfig.ProgressParam(
                currentStep = 6,
                count = 10
            )
        )
    }

    data object ThoughtsTroubleQuestion : TirednessQuestion {

        override val isBackEnabled: Boolean = false

        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
            skipParam = OnBoardingToolbarConfig.SkipParam.Close,
            progressParam = OnBoardingToolbarConfig.ProgressParam(
                currentStep = 7,
                count = 10
            )
        )
    }

    data object ConcentrationProblemQuestion : TirednessQuestion {

        override val isBackEnabled: Boolean = false

        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
            skipParam = OnBoardingToolbarConfig.SkipParam.Close,
            progressParam = OnBoardingToolbarConfig.ProgressParam(
                currentStep = 8,
                count = 10
            )
        )
    }

    data object LackOfEnergyQuestion : TirednessQuestion {

        override val isBackEnabled: Boolean = false

        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
            skipParam = OnBoardingToolbarConfig.SkipParam.Close,
            progressParam = OnBoardingToolbarConfig.ProgressParam(
                currentStep = 9,
                count = 10
            )
        )
    }

    data object HardTimeQuestion : TirednessQuestion {

        override val isBackEnabled: Boolean = false

        /**
         * currentStep equals count here, so the progress indicator is full on this final question.
         */
        override val toolbarConfig: OnBoardingToolbarConfig = OnBoardingToolbarConfig(
            backNavigation = OnBoardingToolbarConfig.BackNavigation.BACK,
            skipParam = OnBoardingToolbarConfig.SkipParam.Close,
            progressParam = OnBoardingToolbarConfig.ProgressParam(
                currentStep = 10,
                count = 10
            )
        )
    }
}
