/*
 * Storable form of a partner session. expiresAt holds an ISO local date-time string.
 */
package partner

internal data class StoredPartnerSession(
    val accessToken: String,
    val refreshToken: String,
    val expiresAt: String,
    val supabaseUserId: String,
)
