/*
 * Holds an invite's access code id, its code, and the local date-time at which it expires.
 */
package app.partner2

import org.threeten.bp.LocalDateTime

data class PartnerInvite(
    val accessCodeId: String,
    val code: String,
    val expiresAt: LocalDateTime,
)
