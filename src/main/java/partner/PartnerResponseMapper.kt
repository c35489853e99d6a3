/*
 * Maps a partner share response into a PartnerInvite, turning its expiry text into a
 * LocalDateTime.
 */
package partner

import app.partner2.PartnerInvite
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

internal class PartnerResponseMapper {

    /**
     * The id and code pass through unchanged; only expiresAt is converted.
     */
    fun toPartnerShare(response: PartnerShareResponse): PartnerInvite =
        PartnerInvite(
            accessCodeId = response.accessCodeId,
            code = response.code,
            expiresAt = parseDateTime(response.expiresAt)
        )

    // Zoned timestamps are converted to local time; values without a zone are parsed as local
    private fun parseDateTime(value: String): LocalDateTime = runCatching {
        // If neither format matches, the fallback parse throws and the exception propagates out of
        // toPartnerShare.
        ZonedDateTime.parse(value, DateTimeFormatter.ISO_ZONED_DATE_TIME)
            .withZoneSameInstant(ZoneId.systemDefault())
            .toLocalDateTime()
    }.getOrElse { LocalDateTime.parse(value, DateTimeFormatter.ISO_LOCAL_DATE_TIME) }
}
