/*
 * JSON shape of the persisted connection state. Every field is nullable and defaults to null.
 */
package partner

internal data class StoredPartnerState(
    val accessCodeId: String? = null,
    val code: String? = null,
    val expiresAt: String? = null,
    val shareId: String? = null,
)
