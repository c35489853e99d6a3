/*
 * Backs a partner-mode card with Orbit MVI state that holds a connected flag, a pending flag and a
 * usage goal, and turns card clicks into navigation side effects. onScreenStarted loads the stored
 * partner state, refreshes it once through the on-show sync, then re-syncs on each ShareChanged
 * event until a Disconnected result arrives. Every result passes through applyPartnerState.
 * cancelJob stops that loop so a later start can launch a fresh one.
 */
package app.partner

import androidx.lifecycle.ViewModel
import domain.partner.interactor.GetPartnerStateUseCase
import domain.partner.interactor.PartnerUsageGoalUseCase
import domain.partner.interactor.SyncPartnerShareStatusOnShowUseCase
import domain.partner.interactor.SyncPartnerShareStatusUseCase
import app.partner2.PartnerConnectionState
import app.partner2.PartnerEvent
import app.partner2.PartnerEventSource
import app.partner2.UsageGoal
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.takeWhile
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container

class PartnerModeCardViewModel(
    private val getPartnerStateUseCase: GetPartnerStateUseCase,
    private val syncPartnerShareStatusUseCase: SyncPartnerShareStatusUseCase,
    private val syncPartnerShareStatusOnShowUseCase: SyncPartnerShareStatusOnShowUseCase,
    private val partnerRealtimeService: PartnerEventSource,
    private val getPartnerUsageGoalUseCase: PartnerUsageGoalUseCase,
) : ViewModel(), ContainerHost<PartnerModeCardState, PartnerModeAction> {

    /**
     * Guards against a second state-loading intent while one is still running; cancelJob resets
     * it.
     */
    private var screenJob: Job? = null

    override val container =
        container<PartnerModeCardState, PartnerModeAction>(PartnerModeCardState())

    fun onCardClick() = intent {
        val action = with(state) {
            // Connected is checked first, so if both flags were true, OpenConnected is posted.
            when {
                isConnected -> PartnerModeAction.OpenConnected
                isPending -> PartnerModeAction.OpenCode
                else -> PartnerModeAction.OpenIntro
            }
        }
        postSideEffect(action)
    }

    fun onScreenStarted() {
        intent {
            // This intent is outside the isActive guard, so the usage goal reloads on every start.
            val usageGoal = getPartnerUsageGoalUseCase.execute(Unit, UsageGoal.TRACK_CYCLE)
            reduce {
                state.copy(usageGoal = usageGoal)
            }
        }
        if (screenJob?.isActive == true) return
        screenJob = intent {
            val disconnected =
                getPartnerStateUseCase.execute(Unit, PartnerConnectionState.Disconnected)
            applyPartnerState(disconnected)
            // When the stored state is Disconnected, no sync runs and no events are watched until
            // the next start.
            if (disconnected is PartnerConnectionState.Disconnected) return@intent

            val latest =
                syncPartnerShareStatusOnShowUseCase(Unit)
                    .getOrNull() ?: disconnected
            applyPartnerState(latest)
            if (latest is PartnerConnectionState.Disconnected) return@intent

            // Re-sync on every share change until the partner gets disconnected
            partnerRealtimeService
                .events()
                .filter { event -> event == PartnerEvent.ShareChanged }
                .mapNotNull {
                    // Failed syncs become null and are dropped, leaving the last applied state.
                    syncPartnerShareStatusUseCase(Unit).getOrNull()
                }
                .onEach { latest -> applyPartnerState(latest) }
                .takeWhile { it !is PartnerConnectionState.Disconnected }
                .collect()
        }
    }

    fun cancelJob() {
        screenJob?.cancel()
        screenJob = null
    }

    private suspend fun applyPartnerState(partnerState: PartnerConnectionState) {
        subIntent {
            reduce {
                state.copy(
                    isConnected = partnerState is PartnerConnectionState.Connected,
                    isPending = partnerState is PartnerConnectionState.Pending,
                )
            }
        }
    }
}
