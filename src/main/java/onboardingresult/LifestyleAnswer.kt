package onboardingresult

/**
 * The answer given on a step of the lifestyle entry, one kind a step, named as the step. The entry
 * presenter picks the step that follows from it. The results that carry them are
 * stepresult.Lifestyle* (StepResults), as only that package may extend StepResult.
 */
interface LifestyleAnswer {
    interface AlternateStart : LifestyleAnswer
    interface AlternateIntro : LifestyleAnswer
    interface DefaultStart : LifestyleAnswer
    interface DefaultIntro : LifestyleAnswer
    interface AlternateFollowUp : LifestyleAnswer
    interface SharedMiddle : LifestyleAnswer
    interface SharedTail : LifestyleAnswer
    interface AgeDependent : LifestyleAnswer
    interface AdultOnly : LifestyleAnswer
    interface DefaultOutro : LifestyleAnswer
}
