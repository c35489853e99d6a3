/*
 * Runs the partner-intro screen through an Orbit MVI container. On creation it logs events for the
 * entry source and the intro step, then loads the usage goal into state. The connect intent
 * ignores repeat calls while a request is running, syncs the share status, and falls back to the
 * stored connection state if that sync yields nothing. It then reports an existing connection,
 * shows a pending invite, or creates a new invite. Results reach the screen only as
 * PartnerIntroAction side effects, and each connect branch clears the in-progress flag before
 * posting one.
 */
package app.partner3

import analytics.TrackEventUseCase
import androidx.lifecycle.ViewModel
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import app.partner2.PartnerConnectionState
import app.partner2.UsageGoal
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.domain.partner.exception.PartnerException
import domain.partner.interactor.CreatePartnerInviteUseCase
import domain.partner.interactor.GetPartnerStateUseCase
import domain.partner.interactor.PartnerUsageGoalUseCase
import domain.partner.interactor.SyncPartnerShareStatusUseCase
import events.PartnerAction
import partner.PartnerCodeSource
import events.PartnerEvent
import events.PartnerResult
import events.PartnerStep
import selfcare.mvi.createStore

class PartnerIntroViewModel(
    private val source: PartnerCodeSource,
    private val getPartnerStateUseCase: GetPartnerStateUseCase,
    private val createPartnerInviteUseCase: CreatePartnerInviteUseCase,
    private val syncPartnerShareStatusUseCase: SyncPartnerShareStatusUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val getPartnerUsageGoalUseCase: PartnerUsageGoalUseCase,
) : ViewModel(), ContainerHost<PartnerIntroState, PartnerIntroAction> {

    override val container: Container<PartnerIntroState, PartnerIntroAction> = createStore(
        initialState = PartnerIntroState(),
    ) {
        trackEventUseCase.track(PartnerEvent.fromSource(source))
        trackEventUseCase.track(PartnerEvent.fromStep(PartnerStep.INTRO))
        // TRACK_CYCLE is the fallback goal handed to the use case, so state always receives a
        // non-null goal.
        val usageGoal = getPartnerUsageGoalUseCase.executeOrDefault(Unit, UsageGoal.TRACK_CYCLE)
        reduce { state.copy(usageGoal = usageGoal) }
    }

    fun onCloseRequested() = intent {
        trackEventUseCase.track(PartnerEvent.fromAction(PartnerAction.CLOSE))
        postSideEffect(PartnerIntroAction.Close)
    }

    fun onConnectRequested() = intent {
        // Taps that arrive while the flag is set are dropped, not queued, so one press cannot
        // start two invite requests.
        if (state.isInviteInProgress) return@intent
        trackEventUseCase.track(PartnerEvent.fromAction(PartnerAction.INVITE_PARTNER))
        reduce { state.copy(isInviteInProgress = true) }

        val syncedState = syncPartnerShareStatusUseCase(Unit).getOrNull()
        // The stored state is only read when the sync did not succeed
        when (syncedState ?: getPartnerStateUseCase.executeOrDefault(Unit, PartnerConnectionState.Disconnected)) {
            is PartnerConnectionState.Connected -> {
                reduce { state.copy(isInviteInProgress = false) }
                postSideEffect(PartnerIntroAction.Connected)
            }

            is PartnerConnectionState.Pending -> {
                reduce { state.copy(isInviteInProgress = false) }
                postSideEffect(PartnerIntroAction.ShowInvite)
            }

            // Only a disconnected partner gets a new invite; the Pending branch reuses the invite
            // that already exists.
            PartnerConnectionState.Disconnected -> {
                // On failure, the early return keeps INVITE_CREATED from being tracked and still
                // clears the flag so the button works again.
                createPartnerInviteUseCase(Unit).getOrElse { throwable ->
                    reduce { state.copy(isInviteInProgress = false) }
                    postSideEffect(PartnerIntroAction.ShowError(messageRes = resolveErrorMessage(throwable)))
                    return@intent
                }
                trackEventUseCase.track(PartnerEvent.fromResult(PartnerResult.INVITE_CREATED))
                reduce { state.copy(isInviteInProgress = false) }
                postSideEffect(PartnerIntroAction.ShowInvite)
            }
        }
    }

    /**
     * Only ActiveShareExists gets its own message; every other throwable falls through to the
     * generic error string.
     */
    private fun resolveErrorMessage(throwable: Throwable): Int {
        return when (throwable) {
            is PartnerException.ActiveShareExists -> R.string.partner_error_active_share
            else -> R.string.stories_something_went_wrong
        }
    }
}
