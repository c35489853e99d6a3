package trackcyclestep

import flow.FlowStep

/**
 * The lifestyle block's steps for cycle tracking, walked by LifestyleTrackCycleBlockPresenter.
 * The steps that greet the user carry her name, null when none was given.
 */
sealed interface LifestyleTrackCycleStep : FlowStep {

    override val isExcluded: Boolean
        get() = false

    data object Food : LifestyleTrackCycleStep

    data class Name(val userName: String?) : LifestyleTrackCycleStep

    data object Intro : LifestyleTrackCycleStep

    data object Age : LifestyleTrackCycleStep

    data object Adult : LifestyleTrackCycleStep

    data object Pregnancy : LifestyleTrackCycleStep

    data class Extras(val userName: String?) : LifestyleTrackCycleStep

    data object Saved : LifestyleTrackCycleStep

    data object Summary : LifestyleTrackCycleStep

    data class Complete(val userName: String?) : LifestyleTrackCycleStep
}
