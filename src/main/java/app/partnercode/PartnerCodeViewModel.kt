/*
 * Drives the partner invite-code screen with Orbit MVI. On creation it asks getPartnerStateUseCase
 * for the connection state: a Pending state puts its code into the screen state, while Connected
 * or Disconnected becomes a side effect. When the screen starts, it runs an on-show share-status
 * sync and then opens a single realtime event subscription. That subscription re-syncs on share
 * changes and reports failures. cancelSyncJob stops both the start intent and the subscription,
 * and user actions track analytics and post side effects.
 */
package app.partnercode

import analytics.TrackEventUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.partner2.PartnerConnectionState
import app.partner2.PartnerEvent
import app.partner2.PartnerEventSource
import com.gartavio.womancalendar.R
import kotlinx.coroutines.flow.cancellable
import domain.partner.interactor.GetPartnerStateUseCase
import domain.partner.interactor.RevokePartnerInviteUseCase
import domain.partner.interactor.SyncPartnerShareStatusOnShowUseCase
import domain.partner.interactor.SyncPartnerShareStatusUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import events.PartnerAction
import events.PartnerEvent as PartnerAnalyticsEvent
import events.PartnerStep

class PartnerCodeViewModel(
    private val getPartnerStateUseCase: GetPartnerStateUseCase,
    private val syncPartnerShareStatusUseCase: SyncPartnerShareStatusUseCase,
    private val syncPartnerShareStatusOnShowUseCase: SyncPartnerShareStatusOnShowUseCase,
    private val partnerRealtimeService: PartnerEventSource,
    private val revokePartnerInviteUseCase: RevokePartnerInviteUseCase,
    private val trackEventUseCase: TrackEventUseCase
) : ViewModel(), ContainerHost<PartnerCodeState, PartnerCodeEvent> {

    override val container: Container<PartnerCodeState, PartnerCodeEvent> = container(
        initialState = PartnerCodeState(),
        onCreate = {
            when (val partnerState = getPartnerStateUseCase.execute(Unit, PartnerConnectionState.Disconnected)) {
                is PartnerConnectionState.Pending -> {
                    trackEventUseCase.track(PartnerAnalyticsEvent.fromStep(PartnerStep.INVITE_CODE))
                    reduce {
                        state.copy(code = partnerState.code)
                    }
                }

                is PartnerConnectionState.Connected -> postSideEffect(PartnerCodeEvent.Connected)
                is PartnerConnectionState.Disconnected -> postSideEffect(PartnerCodeEvent.Disconnected)
            }
        }
    )
    /**
     * Volatile because the jobs are assigned inside intent coroutines but read and cancelled from
     * cancelSyncJob, which may run on another thread.
     */
    @Volatile
    private var syncJob: Job? = null
    @Volatile
    private var startJob: Job? = null

    /**
     * subIntent runs inside the caller's intent. A failed result or null value ends the sync with
     * no side effect, and Pending posts nothing, so the screen keeps showing the code.
     */
    private suspend fun syncShareStatus(isOnShow: Boolean) {
        subIntent {
            val shareStatusUseCase = if (isOnShow) syncPartnerShareStatusOnShowUseCase else syncPartnerShareStatusUseCase
            val shareStatus = shareStatusUseCase(Unit).getOrNull() ?: return@subIntent
            when (shareStatus) {
                is PartnerConnectionState.Connected -> postSideEffect(PartnerCodeEvent.Connected)
                is PartnerConnectionState.Disconnected -> postSideEffect(PartnerCodeEvent.Disconnected)
                is PartnerConnectionState.Pending -> Unit
            }
        }
    }

    /**
     * Nulling syncJob lets the next onScreenStarted pass its isActive check and subscribe again.
     */
    fun cancelSyncJob() {
        startJob?.cancel()
        syncJob?.cancel()
        syncJob = null
    }

    fun onCancelConfirmed() = intent {
        // Blocks a second revoke while one is in flight. On success the flag stays true, since
        // Disconnected takes the user off this screen.
        if (state.isRevoking) return@intent

        trackEventUseCase.track(PartnerAnalyticsEvent.fromAction(PartnerAction.CONFIRM_CANCEL_INVITE))
        reduce { state.copy(isRevoking = true) }

        val result = revokePartnerInviteUseCase(Unit)
        result
            .onSuccess { postSideEffect(PartnerCodeEvent.Disconnected) }
            .onFailure {
                // Clearing the flag on failure lets the user confirm again and retry.
                reduce { state.copy(isRevoking = false) }
                postSideEffect(PartnerCodeEvent.ShowError(R.string.stories_something_went_wrong))
            }
    }

    fun onCancelRequested() = intent {
        trackEventUseCase.track(PartnerAnalyticsEvent.fromAction(PartnerAction.CANCEL_INVITE))
        postSideEffect(PartnerCodeEvent.ShowCancelConfirm)
    }

    fun onCloseRequested() = intent {
        trackEventUseCase.track(PartnerAnalyticsEvent.fromAction(PartnerAction.CLOSE))
        postSideEffect(PartnerCodeEvent.Close)
    }

    fun onCodeClick() = intent {
        // The code stays empty until onCreate reduces a Pending state, so a tap before then does
        // nothing.
        if (state.code.isEmpty()) return@intent
        postSideEffect(PartnerCodeEvent.CopyCode(state.code))
    }

    /**
     * The returned job is kept as startJob so cancelSyncJob can stop this intent, even while it is
     * partway through the sync.
     */
    fun onScreenStarted() = intent {
        syncShareStatus(isOnShow = true)
        // If cancelSyncJob cancelled this intent during the sync, this line stops it before a
        // subscription is launched.
        currentCoroutineContext().ensureActive()
        // Stops a second collector from starting when the screen restarts without cancelSyncJob
        // having been called.
        if (syncJob?.isActive == true) return@intent

        // Listens to realtime partner events until the job is cancelled
        syncJob = viewModelScope.launch {
            partnerRealtimeService.events()
                .cancellable()
                .collect { event ->
                    when (event) {
                        // Each event starts its own intent, so the sync and its side effects go
                        // through the container.
                        PartnerEvent.ShareChanged -> intent {
                            syncShareStatus(isOnShow = false)
                        }

                        PartnerEvent.Failed -> intent {
                            postSideEffect(PartnerCodeEvent.ShowError(R.string.stories_something_went_wrong))
                        }

                        PartnerEvent.Subscribed -> Unit
                    }
                }
        }
    }.also { startJob = it }

    fun onShareRequested() = intent {
        // Without a code, nothing is shared and no analytics event is tracked.
        if (state.code.isEmpty()) return@intent

        trackEventUseCase.track(PartnerAnalyticsEvent.fromAction(PartnerAction.SEND_CODE))
        postSideEffect(PartnerCodeEvent.ShareCode(state.code))
    }
}
