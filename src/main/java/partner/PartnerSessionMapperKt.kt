/*
 * Converts between the domain PartnerSession and its storable form. The expiry is turned to and
 * from an ISO local date-time string; everything else is copied field for field.
 */
package partner

import app.partner2.PartnerSession
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * The expiry is written with no zone or offset, so it is read back as the same wall-clock time.
 */
internal fun PartnerSession.toStoredPartnerSession(): StoredPartnerSession {
    return StoredPartnerSession(
        accessToken = accessToken,
        refreshToken = refreshToken,
        expiresAt = expiresAt.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME),
        supabaseUserId = supabaseUserId,
    )
}

/**
 * LocalDateTime.parse throws DateTimeParseException if the stored expiry is not in ISO local
 * format.
 */
internal fun StoredPartnerSession.toPartnerSession(): PartnerSession {
    return PartnerSession(
        accessToken = accessToken,
        refreshToken = refreshToken,
        expiresAt = LocalDateTime.parse(
            expiresAt,
            DateTimeFormatter.ISO_LOCAL_DATE_TIME,
        ),
        supabaseUserId = supabaseUserId,
    )
}
