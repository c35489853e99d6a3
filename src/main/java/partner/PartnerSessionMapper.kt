/*
 * Builds a PartnerSession from either of two auth replies. The expiry is set 30 seconds early, so
 * the session is seen as stale before the server's deadline. For example, expiresIn 3600 at
 * 12:00:00 gives 12:59:30. A lifetime under 30 seconds gives an expiry before now.
 */
package partner

import app.partner2.PartnerSession
import org.threeten.bp.LocalDateTime

internal class PartnerSessionMapper {

    fun mapRefreshResponse(response: PartnerAuthExchangeResponse, now: LocalDateTime): PartnerSession =
        PartnerSession(
            accessToken = response.accessToken,
            refreshToken = response.refreshToken,
            expiresAt = now.plusSeconds(response.expiresIn - 30),
            supabaseUserId = response.supabaseUserId,
        )

    fun mapPartnerResponse(
        response: PartnerRefreshTokenResponse,
        now: LocalDateTime,
        previousUserId: String,
    ): PartnerSession = PartnerSession(
        accessToken = response.accessToken,
        refreshToken = response.refreshToken,
        expiresAt = now.plusSeconds(response.expiresIn - 30),
        supabaseUserId = response.user?.id ?: previousUserId,
    )
}
