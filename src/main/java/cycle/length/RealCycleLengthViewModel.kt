/*
 * Lets the user keep the current average cycle length or replace it with the last cycle length,
 * reporting the choice as a LengthChangeResult. State starts at RealCycleLengthState defaults, so
 * setAvgAndLastCycleLength should load the real lengths before an update, or the default 28 is
 * saved. The container's creation block tracks a screen-opened analytics event.
 */
package cycle.length

import analytics.TrackEventUseCase
import androidx.lifecycle.ViewModel
import app.cycle4.ClearPredictedCyclesUseCase as RemovePredictedCyclesUseCase
import app.cycle4.SyncCycleUpdatesUseCase
import analytics.ScreenOpenedEvent as AnalyticsEvent
import analytics.SimpleEvent as CategoryEvent
import analytics.CycleType as EventType
import app.mvi.a_2
import app.mvi.b_2
import mvi.store.c
import app.profile.interactor.UpdateUserUseCase as SaveProfileUseCase
import app.elsator.ClearForecastUseCase

class RealCycleLengthViewModel(
    private val trackEventUseCase: TrackEventUseCase,
    private val saveProfileUseCase: SaveProfileUseCase,
    private val removePredictedCyclesUseCase: RemovePredictedCyclesUseCase,
    private val clearForecastUseCase: ClearForecastUseCase,
    private val scheduleSyncCycleUpdateUseCase: SyncCycleUpdatesUseCase
) : ViewModel(), b_2<RealCycleLengthState, LengthChangeResult> {

    private val container: a_2<RealCycleLengthState, LengthChangeResult> = c(RealCycleLengthState()) {
        trackEventUseCase.trackWithDefault(AnalyticsEvent(), null)
    }

    override fun c(): a_2<RealCycleLengthState, LengthChangeResult> = container

    /**
     * Emits Result(false) without touching state or the profile.
     */
    fun onKeepCurrentAvgLengthRequested() = b {
        c(LengthChangeResult.Result(false))
    }

    /**
     * Marks isSaving before the save steps, which then run in sequence and end by emitting
     * Result(true).
     */
    fun onUpdateAvgLengthRequested() = b {
        d {
            a().copy(isSaving = true)
        }
        p {
            // The saved cycle length is the last cycle length, not the average; for example, avg
            // 30 and last 27 saves 27.
            val options = SaveProfileUseCase.UpdateUserParams().newBuilder()
                .setCycleLength(b().lastCycleLength)
                .build()
            saveProfileUseCase.executeRaw(options)
            removePredictedCyclesUseCase.execute(null, Unit)
            clearForecastUseCase.execute(Unit, Unit)
            // Predicted cycles and the forecast are cleared before the sync is scheduled with
            // false.
            scheduleSyncCycleUpdateUseCase.execute(false)
            trackEventUseCase.trackSafely(CategoryEvent("Cycle", EventType.REAL_LENGTH.value()))
            c(LengthChangeResult.Result(true))
        }
    }

    fun setAvgAndLastCycleLength(avgCycleLength: Int, lastCycleLength: Int) {
        b {
            d {
                a().copy(
                    avgCycleLength = avgCycleLength,
                    lastCycleLength = lastCycleLength
                )
            }
        }
    }
}
