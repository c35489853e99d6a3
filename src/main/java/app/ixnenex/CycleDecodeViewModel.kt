/*
 * Orbit view model for the cycle decode screen. On creation it logs an open event from day info,
 * then posts ShowPayWall unless the profile's premium check flag is set. It keeps the parsed cycle
 * day in state, and on close it logs the close and posts Result.
 */
package app.ixnenex

import androidx.lifecycle.ViewModel
import app.content2.TrackEventUseCase
import app.cycle3.CycleDay
import app.profile.interactor.GetUserUseCase
import decodeevent.CycleDecodeOpenEvent
import decodeevent.CycleDecodeSource
import events.CloseRequestedEvent
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container

class CycleDecodeViewModel(
    private val trackEventUseCase: TrackEventUseCase,
    private val getProfileUseCase: GetUserUseCase
) : ViewModel(), ContainerHost<CycleDecodeState, CycleDecodeIntent> {

    override val container: Container<CycleDecodeState, CycleDecodeIntent> = container(
        initialState = CycleDecodeState(),
        onCreate = {
            trackEventUseCase.executeOrDefault(CycleDecodeOpenEvent(CycleDecodeSource.DAY_INFO, null), null)
            showPayWallIfNeeded()
        }
    )

    fun onCycleDayParsed(cycleDay: CycleDay) = intent {
        reduce { state.copy(cycleDay = cycleDay) }
    }

    fun onCloseRequested() {
        intent {
            // The close event is logged before Result is posted, inside the same intent.
            trackEventUseCase.executeOrDefault(CloseRequestedEvent(null), null)
            postSideEffect(CycleDecodeIntent.Result)
        }
    }

    private fun showPayWallIfNeeded() = intent {
        // With isPremiumCheckEnabled false the paywall effect is posted; with true nothing
        // happens.
        if (!readProfileFlag()) {
            postSideEffect(CycleDecodeIntent.ShowPayWall)
        }
    }

    private fun readProfileFlag(): Boolean {
        // A missing profile throws instead of falling back to showing or skipping the paywall.
        val profile = getProfileUseCase.execute(null, null) ?: throw RuntimeException("Cannot find profile")
        return profile.isPremiumCheckEnabled
    }
}
