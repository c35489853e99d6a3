/*
 * Converts partner connection state to and from the flat StoredPartnerState, storing the pending
 * expiry as ISO local date-time text.
 */
package partner

import app.partner2.PartnerConnectionState
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

internal fun PartnerConnectionState.toDto(): StoredPartnerState = when (this) {
    PartnerConnectionState.Disconnected -> StoredPartnerState()
    is PartnerConnectionState.Pending -> StoredPartnerState(
        accessCodeId = accessCodeId,
        code = code,
        expiresAt = expiresAt.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
    )
    is PartnerConnectionState.Connected -> StoredPartnerState(shareId = shareId)
}

internal fun StoredPartnerState.toDomain(): PartnerConnectionState = when {
    // A share id takes precedence over any pending fields; a pending state needs all three of id,
    // code and expiry, otherwise it reads back as Disconnected.
    shareId != null -> PartnerConnectionState.Connected(shareId)
    accessCodeId != null && code != null && expiresAt != null -> PartnerConnectionState.Pending(
        accessCodeId = accessCodeId,
        code = code,
        expiresAt = LocalDateTime.parse(expiresAt, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
    )
    else -> PartnerConnectionState.Disconnected
}
