package onboardingstep

import stepresult.StepResult

/**
 * A step of an inner onboarding entry. Its result is the one the entry presenter feeds back to
 * pick the step that follows it.
 */
interface EntryStep {
    fun getResult(): StepResult
}
