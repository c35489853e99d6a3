/*
 * Holds a partner session's access and refresh tokens, their expiry as a local date-time, and a
 * user id.
 */
package app.partner2

import org.threeten.bp.LocalDateTime

data class PartnerSession(
    val accessToken: String,
    val refreshToken: String,
    val expiresAt: LocalDateTime,
    val supabaseUserId: String,
)
