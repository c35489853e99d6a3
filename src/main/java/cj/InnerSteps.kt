package cj

import stepresult.EmptyResult
import stepresult.StepResult

/**
 * The tiredness entry's steps: Default asks for a value; Empty follows when none is given, Value
 * when one is. Empty and Value end the entry (EntryType picks no step).
 */
sealed interface InnerSteps : InnerStep {

    data object Default : InnerSteps {
        override fun getResult(): StepResult = EmptyResult
    }

    data object Empty : InnerSteps {
        override fun getResult(): StepResult = StepResult.EntryType
    }

    data class Value(val value: Any?) : InnerSteps {
        override fun getResult(): StepResult = StepResult.EntryType
    }
}
