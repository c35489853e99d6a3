package app.otp

import androidx.annotation.StringRes

/**
 * Text for the payment screens: either plain text or a string resource with its format arguments
 * (resolveText in UiText.kt turns it into a String).
 */
sealed class PaymentState2

data class PlainText(val text: CharSequence) : PaymentState2()

data class PaymentAccountsState(@StringRes val resId: Int, val args: List<Any>) : PaymentState2()
