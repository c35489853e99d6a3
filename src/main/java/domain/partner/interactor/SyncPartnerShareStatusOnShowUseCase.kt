/*
 * Returns the partner connection state when shown. It runs a full status sync only when the
 * throttle allows one, and otherwise returns the cached state.
 */
package domain.partner.interactor

import app.partner2.PartnerConnectionState
import app.partner2.RefreshThrottle
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import usecase.SuspendUseCase

class SyncPartnerShareStatusOnShowUseCase(
    private val getPartnerStateUseCase: GetPartnerStateUseCase,
    private val syncPartnerShareStatusUseCase: SyncPartnerShareStatusUseCase,
    private val throttle: RefreshThrottle
) : SuspendUseCase<Unit, PartnerConnectionState>() {

    // Serializes concurrent share status syncs
    private val mutex = Mutex()

    override suspend fun buildUseCase(param: Unit): PartnerConnectionState {
        // The lock covers both the throttle check and the sync, and the sync marks the throttle. A
        // caller that waited therefore checks the throttle only after that mark.
        mutex.withLock {
            return if (throttle.shouldRefresh()) {
                // A sync failure is rethrown here rather than falling back to the cached state.
                syncPartnerShareStatusUseCase.execute(Unit).getOrThrow()
            } else {
                getPartnerStateUseCase.execute(Unit, PartnerConnectionState.Disconnected)
            }
        }
    }
}
