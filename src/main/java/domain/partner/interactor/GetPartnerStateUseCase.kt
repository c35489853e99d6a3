/*
 * Reads the partner connection state and turns an expired pending invite into Disconnected,
 * clearing the store so the old code is not returned again.
 */
package domain.partner.interactor

import app.partner2.PartnerConnectionState
import app.partner2.PartnerConnectionStore
import usecase.ParamUseCase
import javax.inject.Inject
import org.threeten.bp.LocalDateTime

class GetPartnerStateUseCase @Inject constructor(
    private val partnerStateStore: PartnerConnectionStore
) : ParamUseCase<Unit, PartnerConnectionState>() {

    override fun execute(param: Unit): PartnerConnectionState {
        val state = partnerStateStore.get()

        if (state !is PartnerConnectionState.Pending) return state

        // isAfter is strict, so a Pending expiresAt equal to now counts as expired.
        if (state.expiresAt.isAfter(LocalDateTime.now())) return state

        partnerStateStore.clear()

        return PartnerConnectionState.Disconnected
    }
}
