/*
 * Pushes a newly built partner snapshot to the existing share, but only while the stored
 * connection is Connected. It ensures a session first and then builds the snapshot; a failure in
 * either step is rethrown by getOrThrow and stops the push.
 */
package domain.partner.interactor

import app.partner2.PartnerApi
import app.partner2.PartnerConnectionState
import app.partner2.PartnerConnectionStore
import usecase.SuspendUseCase

class PushPartnerSnapshotUseCase(
    private val ensurePartnerSessionUseCase: EnsurePartnerSessionUseCase,
    private val buildPartnerSnapshotUseCase: BuildPartnerSnapshotUseCase,
    private val partnerRepository: PartnerApi,
    private val partnerStateStore: PartnerConnectionStore
) : SuspendUseCase<Unit, Unit>() {

    override suspend fun buildUseCase(param: Unit) {
        val connection = partnerStateStore.get()
        if (connection !is PartnerConnectionState.Connected) return

        ensurePartnerSessionUseCase.execute(Unit).getOrThrow()
        val snapshot = buildPartnerSnapshotUseCase.execute(Unit).getOrThrow()

        // If the snapshot has no cycles, updateShare is never called.
        if (snapshot.cycles.isEmpty()) return

        // The shareId comes from the Connected state read at the start of the call.
        partnerRepository.updateShare(
            shareId = connection.shareId,
            snapshot = snapshot
        )
    }
}
