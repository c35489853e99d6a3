package app.otp

import android.net.Uri

/**
 * A link that opens the order in the bank app of packageName.
 */
data class BankAppLink(
    val uri: Uri,
    val packageName: String,
)
