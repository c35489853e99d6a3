/*
 * Models a partner link in one of three states: disconnected, pending with an expiring access
 * code, or connected through a share id.
 */
package app.partner2

import org.threeten.bp.LocalDateTime

sealed interface PartnerConnectionState {
    data object Disconnected : PartnerConnectionState

    /**
     * Carries the same field names and types as PartnerInvite.
     */
    data class Pending(
        val accessCodeId: String,
        val code: String,
        val expiresAt: LocalDateTime,
    ) : PartnerConnectionState

    data class Connected(val shareId: String) : PartnerConnectionState
}
