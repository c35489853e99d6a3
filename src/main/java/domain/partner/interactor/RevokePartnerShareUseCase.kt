/*
 * Ends an active partner share by deleting it remotely and then clearing the stored connection.
 * States other than Connected are ignored.
 */
package domain.partner.interactor

import app.partner2.PartnerApi
import app.partner2.PartnerConnectionState
import app.partner2.PartnerConnectionStore
import usecase.SuspendUseCase

class RevokePartnerShareUseCase(
    private val partnerRepository: PartnerApi,
    private val partnerStateStore: PartnerConnectionStore
) : SuspendUseCase<Unit, Unit>() {

    override suspend fun buildUseCase(param: Unit) {
        val connection = partnerStateStore.get()
        if (connection !is PartnerConnectionState.Connected) return

        partnerRepository.deleteShare(connection.shareId)
        // The store is cleared only after deleteShare returns, so a throwing delete leaves the
        // Connected state and its shareId stored.
        partnerStateStore.clear()
    }
}
