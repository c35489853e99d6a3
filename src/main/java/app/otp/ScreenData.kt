/*
 * Text for a confirmation screen: the header and decline button are required, and the rest,
 * including the per-platform cabinet URLs, are optional.
 */
package app.otp

data class ScreenData(
    val header: String,
    val text: String? = null,
    val declineText: String? = null,
    val buttonConfirm: String? = null,
    val buttonDecline: String,
    val buttonInform: String? = null,
    val cybercabinetUrlAndroid: String? = null,
    val cybercabinetUrlIOS: String? = null
)
