/*
 * Drives the partner-connected screen as an Orbit container host. When the container starts, it
 * tracks the connected analytics step and stores the usage goal in state. Starting the screen runs
 * one on-show status sync, then keeps one realtime collector that re-syncs on each share change.
 * Any sync that returns a non-connected state closes the screen. A stop-sharing confirmation leads
 * to a guarded revoke, and the isRevoking flag also suppresses syncs while it runs.
 */
package partner.connected.mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.TrackEventUseCase
import events.PartnerEvent as PartnerAnalyticsEvent
import events.PartnerStep
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import app.partner2.PartnerConnectionState
import app.partner2.PartnerEvent
import app.partner2.PartnerEventSource
import app.partner2.UsageGoal
import com.gartavio.womancalendar.R
import domain.partner.interactor.PartnerUsageGoalUseCase
import domain.partner.interactor.RevokePartnerShareUseCase
import domain.partner.interactor.SyncPartnerShareStatusOnShowUseCase
import domain.partner.interactor.SyncPartnerShareStatusUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class PartnerConnectedViewModel(
    private val syncPartnerShareStatusUseCase: SyncPartnerShareStatusUseCase,
    private val syncPartnerShareStatusOnShowUseCase: SyncPartnerShareStatusOnShowUseCase,
    private val revokePartnerShareUseCase: RevokePartnerShareUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val partnerRealtimeService: PartnerEventSource,
    private val getPartnerUsageGoalUseCase: PartnerUsageGoalUseCase
) : ViewModel(), ContainerHost<PartnerConnectedState, PartnerConnectedSideEffect> {

    override val container: Container<PartnerConnectedState, PartnerConnectedSideEffect> =
        container(PartnerConnectedState()) {
            trackEventUseCase.track(PartnerAnalyticsEvent.fromStep(PartnerStep.CONNECTED))
            // Falls back to TRACK_CYCLE when no goal is stored
            val usageGoal = getPartnerUsageGoalUseCase.executeOrDefault(Unit, UsageGoal.TRACK_CYCLE)
            reduce { state.copy(usageGoal = usageGoal) }
        }

    /**
     * syncJob is the long-lived collector and startJob is the intent that launches it; cancelSync
     * stops both.
     */
    private var syncJob: Job? = null
    private var startJob: Job? = null

    fun onCloseRequested() = intent {
        postSideEffect(PartnerConnectedSideEffect.NavigateBack)
    }

    fun onScreenStarted() = intent {
        syncShareStatus(isOnShow = true)
        // If cancelSync cancelled this intent during the on-show sync, stop here rather than
        // launching a collector.
        currentCoroutineContext().ensureActive()

        // Repeat starts still re-sync but never add a second collector.
        if (syncJob?.isActive == true) return@intent

        // Launched in viewModelScope so it keeps collecting after the intent finishes.
        syncJob = viewModelScope.launch {
            partnerRealtimeService.events().collect { event ->
                if (event == PartnerEvent.ShareChanged) {
                    intent { syncShareStatus(isOnShow = false) }
                }
            }
        }
    }.also { startJob = it }

    /**
     * Clearing syncJob lets the next onScreenStarted launch a new collector.
     */
    fun cancelSync() {
        startJob?.cancel()
        syncJob?.cancel()
        syncJob = null
    }

    fun onStopSharingConfirmed() = intent {
        // Ignores a second confirmation while a revoke is already running.
        if (state.isRevoking) return@intent

        reduce { state.copy(isRevoking = true) }

        revokePartnerShareUseCase(Unit)
            .onSuccess {
                postSideEffect(PartnerConnectedSideEffect.CloseScreen)
            }
            .onFailure {
                reduce { state.copy(isRevoking = false) }
                postSideEffect(PartnerConnectedSideEffect.ShowError(R.string.stories_something_went_wrong))
            }
    }

    fun onStopSharingRequested() = intent {
        postSideEffect(PartnerConnectedSideEffect.ShowStopSharingConfirmation)
    }

    private suspend fun syncShareStatus(isOnShow: Boolean) = subIntent {
        // Skipped during a revoke so a sync cannot race the revoke's own close.
        if (state.isRevoking) return@subIntent

        val syncUseCase = if (isOnShow) {
            syncPartnerShareStatusOnShowUseCase
        } else {
            syncPartnerShareStatusUseCase
        }

        // A failed sync is ignored and leaves the screen as it is.
        val connection = syncUseCase(Unit).getOrNull() ?: return@subIntent
        if (connection !is PartnerConnectionState.Connected) {
            postSideEffect(PartnerConnectedSideEffect.CloseScreen)
        }
    }
}
