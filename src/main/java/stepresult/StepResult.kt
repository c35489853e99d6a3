package stepresult

import java.io.Serializable

/**
 * Result that an onboarding step hands to its flow. The steps name the same outcomes in several
 * ways (Back, BackResult, BackStep, ...); each name they use is here. Serializable, as results
 * travel in fragment result Bundles; a payload must then be Serializable too.
 */
sealed class StepResult : Serializable {
    data class Next @JvmOverloads constructor(val extras: Any? = null) : StepResult()
    data class Complete @JvmOverloads constructor(val data: Any? = null) : StepResult()
    data class Success @JvmOverloads constructor(val value: Any? = null) : StepResult()
    data class SuccessStepResult @JvmOverloads constructor(val value: Any? = null) : StepResult()
    data class StepResultDefault @JvmOverloads constructor(val value: Any? = null) : StepResult()

    /**
     * Personal data entered on a registration step, passed on to the partner steps after it.
     */
    data class RegistrationData(
        val firstName: String?,
        val lastName: String?,
        val email: String?,
        val phone: String?,
    ) : StepResult()

    data object Back : StepResult()
    data object BackResult : StepResult()
    data object BackStep : StepResult()
    data object BackStepResult : StepResult()
    data object GoalBackResult : StepResult()
    data object NextResult : StepResult()
    data object NextStep : StepResult()
    data object Continue : StepResult()
    data object ContinueResult : StepResult()
    data object StoryNextResult : StepResult()
    data object ExpertsNextResult : StepResult()
    data object Completed : StepResult()
    data object CompleteResult : StepResult()
    data object Finish : StepResult()
    data object Skip : StepResult()
    data object Skipped : StepResult()
    data object SkipResult : StepResult()
    data object SkipStepResult : StepResult()
    data object Cancel : StepResult()
    data object Exit : StepResult()
    data object Restart : StepResult()
    data object Default : StepResult()
    data object AcceptedResult : StepResult()
    data object LoadingFinished : StepResult()
    data object SetGoalResult : StepResult()
    data object SetExpertResult : StepResult()
    data object ReachGoal : StepResult()
    data object DoneResult : StepResult()
    data object DisorderResult : StepResult()
    data object MedicineResult : StepResult()
    data object SkinCompleted : StepResult()
    data object EntryType : StepResult()
    data object TirednessQuizSummary : StepResult()
    data object RateResult : StepResult()
}
