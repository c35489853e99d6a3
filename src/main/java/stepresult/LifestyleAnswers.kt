package stepresult

import onboardingresult.LifestyleAnswer

/*
 * Results of the lifestyle entry's steps, each the answer of the step of the same name; fed back
 * to LifestyleEntryPresenter to pick the step that follows.
 */

data object LifestyleAlternateStart : StepResult(), LifestyleAnswer.AlternateStart
data object LifestyleAlternateIntro : StepResult(), LifestyleAnswer.AlternateIntro
data object LifestyleDefaultStart : StepResult(), LifestyleAnswer.DefaultStart
data object LifestyleDefaultIntro : StepResult(), LifestyleAnswer.DefaultIntro
data object LifestyleAlternateFollowUp : StepResult(), LifestyleAnswer.AlternateFollowUp
data object LifestyleSharedMiddle : StepResult(), LifestyleAnswer.SharedMiddle
data object LifestyleSharedTail : StepResult(), LifestyleAnswer.SharedTail
data object LifestyleAgeDependent : StepResult(), LifestyleAnswer.AgeDependent
data object LifestyleAdultOnly : StepResult(), LifestyleAnswer.AdultOnly
data object LifestyleDefaultOutro : StepResult(), LifestyleAnswer.DefaultOutro
