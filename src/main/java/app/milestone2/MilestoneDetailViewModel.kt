/*
 * Orbit view model for a milestone detail screen: the state wraps the given progress, and a side
 * effect tells the screen to close.
 */
package app.milestone2

import analytics.TrackEventUseCase
import androidx.lifecycle.ViewModel
import app.analytics.event.MilestoneAheadEvent
import cycle.tracking.MilestoneProgress
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container

class MilestoneDetailViewModel(
    private val progress: MilestoneProgress,
    private val trackEventUseCase: TrackEventUseCase,
) : ViewModel(), ContainerHost<MilestoneDetailUiState, MilestoneDetailAction> {

    override val container: Container<MilestoneDetailUiState, MilestoneDetailAction> = container(
        initialState = MilestoneDetailUiState(progress),
        onCreate = {
            trackAhead()
        }
    )

    fun onCloseRequested() = intent {
        postSideEffect(MilestoneDetailAction.Close)
    }

    private fun trackAhead() = intent {
        // Only a milestone not yet earned is reported as ahead; an earned one posts no event.
        if (!progress.earned) {
            trackEventUseCase.trackWithDefault(MilestoneAheadEvent(progress.type), null)
        }
    }
}
