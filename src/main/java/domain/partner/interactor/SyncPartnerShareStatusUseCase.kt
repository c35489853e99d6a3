/*
 * Fetches the remote share status, marks the refresh throttle and reconciles the stored partner
 * connection with the result, then returns the resulting state. An active share stores Connected
 * with its shareId. On a change into Connected, it also tracks a pairing event and starts a
 * cycle-update sync. Any other status either clears the store or keeps the old state.
 */
package domain.partner.interactor

import analytics.TrackEventUseCase
import analytics.AnalyticsEvent
import event.AnalyticsEventType
import app.cycle4.SyncCycleUpdatesUseCase
import app.partner2.PartnerApi
import app.partner2.PartnerConnectionState
import app.partner2.PartnerConnectionStore
import app.partner2.PartnerShareStatus
import app.partner2.RefreshThrottle
import usecase.SuspendUseCase

class SyncPartnerShareStatusUseCase(
    private val partnerRepository: PartnerApi,
    private val partnerStateStore: PartnerConnectionStore,
    private val trackEventUseCase: TrackEventUseCase,
    private val scheduleSyncCycleUpdateUseCase: SyncCycleUpdatesUseCase,
    private val throttle: RefreshThrottle
) : SuspendUseCase<Unit, PartnerConnectionState>() {

    companion object {}

    /**
     * All three conditions must hold: the status is exactly "active", isAttuneConnected is true
     * and shareId is non-null. The non-null check is what lets requireNotNull below succeed.
     */
    private fun isPartnerShareActive(shareStatus: PartnerShareStatus): Boolean {
        return shareStatus.status == "active" &&
            shareStatus.isAttuneConnected &&
            shareStatus.shareId != null
    }

    override suspend fun buildUseCase(param: Unit): PartnerConnectionState {
        val oldState = partnerStateStore.get()
        val shareStatus = partnerRepository.fetchShareStatus()
        // The throttle is marked after the fetch, so a fetch that throws leaves it unmarked.
        throttle.markRefreshed()
        if (isPartnerShareActive(shareStatus)) {
            val connectedState = PartnerConnectionState.Connected(requireNotNull(shareStatus.shareId))
            partnerStateStore.setState(connectedState)

            // Tracking and scheduling happen only on a change into Connected. A repeat sync while
            // already Connected does neither.
            if (oldState !is PartnerConnectionState.Connected) {
                trackEventUseCase.track(AnalyticsEvent.build(AnalyticsEventType.PARTNER_PAIRED))
                scheduleSyncCycleUpdateUseCase.execute(
                    false
                )
            }

            return connectedState
        }

        // The store is cleared on "revoked" unless an invite is Pending, or when a Connected state
        // sees any non-active status. For example, Pending with "revoked" stays Pending, while
        // Connected with "paused" becomes Disconnected.
        return if ((shareStatus.status == "revoked" && oldState !is PartnerConnectionState.Pending) ||
            (oldState is PartnerConnectionState.Connected)
        ) {
            partnerStateStore.clear()
            PartnerConnectionState.Disconnected
        } else {
            oldState
        }
    }
}
