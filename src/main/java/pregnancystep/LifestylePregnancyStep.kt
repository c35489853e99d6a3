package pregnancystep

import flow.FlowStep

/**
 * The lifestyle block's steps for pregnancy planning, walked by LifestylePregnancyBlockPresenter.
 * The steps that greet the user carry her name, null when none was given.
 */
sealed interface LifestylePregnancyStep : FlowStep {

    override val isExcluded: Boolean
        get() = false

    data object Food : LifestylePregnancyStep

    data class Name(val userName: String?) : LifestylePregnancyStep

    data object Intro : LifestylePregnancyStep

    data object Age : LifestylePregnancyStep

    data class Question(val userName: String?) : LifestylePregnancyStep

    data object Pregnancy : LifestylePregnancyStep

    data object Period : LifestylePregnancyStep

    data class Extras(val userName: String?) : LifestylePregnancyStep

    data object Done : LifestylePregnancyStep
}
