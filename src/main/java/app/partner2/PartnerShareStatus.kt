/*
 * Holds a share status whose share id and status text are both nullable, plus a connection flag.
 */
package app.partner2

data class PartnerShareStatus(
    val shareId: String?,
    val status: String?,
    val isAttuneConnected: Boolean,
)
