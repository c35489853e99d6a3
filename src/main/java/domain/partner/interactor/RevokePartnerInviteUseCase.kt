/*
 * Revokes an outstanding partner invite. Only a Pending state carries an access code, so any other
 * state returns without a remote call.
 */
package domain.partner.interactor

import app.partner2.PartnerApi
import app.partner2.PartnerConnectionState
import app.partner2.PartnerConnectionStore
import usecase.SuspendUseCase

class RevokePartnerInviteUseCase(
    private val partnerRepository: PartnerApi,
    private val partnerStateStore: PartnerConnectionStore
) : SuspendUseCase<Unit, Unit>() {

    override suspend fun buildUseCase(param: Unit) {
        val state = partnerStateStore.get()
        if (state !is PartnerConnectionState.Pending) return

        partnerRepository.revokeInvite(state.accessCodeId)
        // The store is cleared only after revokeInvite returns, so a throwing revoke leaves the
        // Pending state stored.
        partnerStateStore.clear()
    }
}
