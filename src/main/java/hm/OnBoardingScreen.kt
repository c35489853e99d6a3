package hm

import goal.GoalEditSource
import java.io.Serializable

/**
 * A screen that StandaloneStepActivity shows on its own. It travels in the activity's intent, so
 * it is Serializable.
 */
sealed class OnBoardingScreen : Serializable {

    /**
     * The goal step in edit mode; source names the screen that opened it, for analytics.
     */
    data class Goal(val source: GoalEditSource?) : OnBoardingScreen()
}
