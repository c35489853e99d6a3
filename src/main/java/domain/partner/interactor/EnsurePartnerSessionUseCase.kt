/*
 * Returns the stored partner session while its expiry is still ahead; otherwise it gets a session
 * from the auth API and saves it. No stored session leads to createSession, and an expired one
 * leads to refreshSession.
 */
package domain.partner.interactor

import app.partner2.PartnerAuthApi
import app.partner2.PartnerSession
import app.partner2.PartnerSessionStore
import usecase.SuspendUseCase
import org.threeten.bp.LocalDateTime

class EnsurePartnerSessionUseCase(
    private val partnerSessionStore: PartnerSessionStore,
    private val partnerAuthService: PartnerAuthApi
) : SuspendUseCase<Unit, PartnerSession>() {

    override suspend fun buildUseCase(param: Unit): PartnerSession {
        val session = partnerSessionStore.get()

        if (session != null && session.isActive()) {
            return session
        }

        val actualSession = if (session == null) {
            partnerAuthService.createSession()
        } else {
            partnerAuthService.refreshSession()
        }

        partnerSessionStore.set(actualSession)

        return actualSession
    }

    /**
     * isAfter is strict, so an expiry exactly equal to now counts as inactive.
     */
    private fun PartnerSession.isActive(): Boolean = expiresAt.isAfter(LocalDateTime.now())
}
