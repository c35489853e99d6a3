/*
 * Drives a cycle-length confirmation screen with Orbit MVI: state holds both lengths and a saving
 * flag, and Result side effects tell the screen whether the length changed. The save reads
 * lastCycleLength from state, so setAvgAndLastCycleLength should run first.
 */
package app.cycle

import analytics.CycleType
import analytics.ScreenOpenedEvent
import analytics.SimpleEvent
import androidx.lifecycle.ViewModel
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import app.profile.interactor.UpdateUserUseCase
import app.content2.TrackEventUseCase

class CycleLengthViewModel(
    private val trackEventUseCase: TrackEventUseCase,
    private val saveProfileUseCase: UpdateUserUseCase,
) : ViewModel(), ContainerHost<RealCycleLengthState, CycleLengthChange> {

    override val container = container<RealCycleLengthState, CycleLengthChange>(RealCycleLengthState()) {
        trackEventUseCase.executeOrDefault(ScreenOpenedEvent(), null)
    }

    fun onKeepCurrentAvgLengthRequested() = intent {
        // Declining changes no state and saves nothing.
        postSideEffect(CycleLengthChange.Result(false))
    }

    fun onUpdateAvgLengthRequested() = intent {
        // The flag is raised before the save so the screen can show progress while it runs.
        reduce { state.copy(isSaving = true) }
        subIntent {
            try {
                saveProfileUseCase.executeRaw(
                    UpdateUserUseCase.UpdateUserParams()
                        .newBuilder()
                        .setCycleLength(state.lastCycleLength)
                        .build()
                )
                // Reached only when the save returns without throwing.
                trackEventUseCase.executeSafely(SimpleEvent("Cycle", CycleType.REAL_LENGTH.value()))
                postSideEffect(CycleLengthChange.Result(true))
            } catch (e: Exception) {
                // Only a failed save ends the saving state; after a save it stays on while the
                // screen closes.
                reduce { state.copy(isSaving = false) }
                // Rethrowing after the reset lets the failure leave the intent.
                throw e
            }
        }
    }

    fun setAvgAndLastCycleLength(avgCycleLength: Int, lastCycleLength: Int) {
        intent {
            // One reduce sets both lengths together.
            reduce { state.copy(avgCycleLength = avgCycleLength, lastCycleLength = lastCycleLength) }
        }
    }
}
