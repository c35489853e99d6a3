/*
 * Creates a partner invite from the user's cycle history and saves it as the pending connection.
 * It ensures a session exists, builds the snapshot, rejects an empty one, sends it to the partner
 * API, and then stores the returned code and expiry as the Pending state.
 */
package domain.partner.interactor

import app.partner2.PartnerApi
import app.partner2.PartnerConnectionState
import app.partner2.PartnerConnectionStore
import app.partner2.PartnerInvite
import com.gartavio.womancalendar.domain.partner.exception.PartnerException
import usecase.SuspendUseCase

class CreatePartnerInviteUseCase(
    private val ensurePartnerSessionUseCase: EnsurePartnerSessionUseCase,
    private val buildPartnerSnapshotUseCase: BuildPartnerSnapshotUseCase,
    private val partnerRepository: PartnerApi,
    private val partnerStateStore: PartnerConnectionStore
) : SuspendUseCase<Unit, PartnerInvite>() {

    @Throws(PartnerException.NoCycles::class)
    override suspend fun buildUseCase(param: Unit): PartnerInvite {
        // getOrThrow rethrows a failed session step, so no snapshot or invite is made without a
        // stored session.
        ensurePartnerSessionUseCase.execute(Unit).getOrThrow()

        val snapshot = buildPartnerSnapshotUseCase.execute(Unit).getOrThrow()

        // An empty snapshot throws before any API call or state change.
        if (snapshot.cycles.isEmpty()) {
            throw PartnerException.NoCycles()
        }

        val invite = partnerRepository.createInvite(snapshot)

        partnerStateStore.setState(
            PartnerConnectionState.Pending(
                accessCodeId = invite.accessCodeId,
                code = invite.code,
                expiresAt = invite.expiresAt
            )
        )

        return invite
    }
}
