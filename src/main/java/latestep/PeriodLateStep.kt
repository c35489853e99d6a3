package latestep

import flow.FlowStep
import java.io.Serializable

/**
 * The steps of the period-late block: the question, then the closing step that follows a valid
 * answer.
 */
sealed interface PeriodLateStep : FlowStep, Serializable {

    data object Question : PeriodLateStep {
        override val isExcluded: Boolean
            get() = false
    }

    data object Finish : PeriodLateStep {
        override val isExcluded: Boolean
            get() = false
    }
}
