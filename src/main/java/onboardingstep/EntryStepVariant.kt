/*
 * Ties each lifestyle entry step to a fixed StepResult: every subclass overrides only getResult,
 * which names its matching stepresult.Lifestyle value directly, and holds no state of its own.
 * Because the base is sealed, a when expression over EntryStepVariant is exhaustive across its ten
 * subclasses and must be extended when a subclass is added.
 */
package onboardingstep

import stepresult.StepResult
import stepresult.LifestyleAlternateStart
import stepresult.LifestyleAlternateIntro
import stepresult.LifestyleDefaultStart
import stepresult.LifestyleDefaultIntro
import stepresult.LifestyleAlternateFollowUp
import stepresult.LifestyleSharedMiddle
import stepresult.LifestyleSharedTail
import stepresult.LifestyleAgeDependent
import stepresult.LifestyleAdultOnly
import stepresult.LifestyleDefaultOutro

/**
 * The steps of the lifestyle entry. Each step's result is its own answer, which the entry
 * presenter maps to the step that follows (the chain depends on the entry's flow).
 */
sealed class EntryStepVariant : EntryStep {

    /**
     * The subclasses are classes, not objects, so each instantiation is a new instance and two
     * AlternateStart() values are not equal under ==; tell steps apart with is checks.
     */
    class AlternateStart : EntryStepVariant() {
        override fun getResult(): StepResult = LifestyleAlternateStart
    }

    class AlternateIntro : EntryStepVariant() {
        override fun getResult(): StepResult = LifestyleAlternateIntro
    }

    class DefaultStart : EntryStepVariant() {
        override fun getResult(): StepResult = LifestyleDefaultStart
    }

    class DefaultIntro : EntryStepVariant() {
        override fun getResult(): StepResult = LifestyleDefaultIntro
    }

    class AlternateFollowUp : EntryStepVariant() {
        override fun getResult(): StepResult = LifestyleAlternateFollowUp
    }

    class SharedMiddle : EntryStepVariant() {
        override fun getResult(): StepResult = LifestyleSharedMiddle
    }

    class SharedTail : EntryStepVariant() {
        override fun getResult(): StepResult = LifestyleSharedTail
    }

    class AgeDependent : EntryStepVariant() {
        override fun getResult(): StepResult = LifestyleAgeDependent
    }

    class AdultOnly : EntryStepVariant() {
        override fun getResult(): StepResult = LifestyleAdultOnly
    }

    class DefaultOutro : EntryStepVariant() {
        override fun getResult(): StepResult = LifestyleDefaultOutro
    }
}
