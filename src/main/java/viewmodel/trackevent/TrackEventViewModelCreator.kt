/*
 * Creation function that ignores the extras and, on every call, returns a new milestone streak
 * ViewModel wrapping the held event-tracking use case.
 */
package viewmodel.trackevent

import analytics.TrackEventUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import app.milestone3.MilestoneStreakViewModel

class TrackEventViewModelCreator(
    private val trackEventUseCase: TrackEventUseCase
) : (CreationExtras) -> ViewModel {
    override fun invoke(extras: CreationExtras): ViewModel = MilestoneStreakViewModel(
        trackEventUseCase
    )
}
