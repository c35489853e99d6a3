package latestep

import flow.FlowStep
import java.io.Serializable

/**
 * The steps of the period-late block: the question, then the closing step that follows a valid
 * answer.
 */
sealed interface PelriVelStep : FlowStep, Serializable {

    data object Question : PelriVelStep {
        override val isExcluded: Boolean
            get() = false
    }

    data object Finish : PelriVelStep {
        override val isExcluded: Boolean
            get() = false
    }
}
