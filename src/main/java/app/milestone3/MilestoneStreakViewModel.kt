/*
 * Holds streak screen state in an Orbit container: onDataParsed swaps in the parsed count and
 * start day in one reduce, then logs an analytics event, while onCloseRequested only posts Close
 * as a side effect.
 */
package app.milestone3

import analytics.TrackEventUseCase
import androidx.lifecycle.ViewModel
import app.analytics.event.MilestoneSymptomStreakEvent
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import selfcare.mvi.createStore
import org.threeten.bp.DayOfWeek

class MilestoneStreakViewModel(
    private val trackEventUseCase: TrackEventUseCase,
) : ViewModel(), ContainerHost<MilestoneStreakState, StreakIntent> {

    override val container: Container<MilestoneStreakState, StreakIntent> = createStore(MilestoneStreakState())

    fun onCloseRequested() = intent {
        postSideEffect(StreakIntent.Close)
    }

    fun onDataParsed(count: Int, startDayOfWeek: DayOfWeek) = intent {
        reduce {
            state.copy(
                startDayOfWeek = startDayOfWeek,
                count = count,
            )
        }
        // Runs after the reduce and sends the count argument rather than reading state, with null
        // as the second argument.
        trackEventUseCase.trackWithDefault(MilestoneSymptomStreakEvent(count), null)
    }
}
