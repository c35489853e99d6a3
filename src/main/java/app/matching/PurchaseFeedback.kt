/*
 * Four closed purchase outcomes: an error carrying its Throwable, two haptic signals, and a
 * purchased flag.
 */
package app.matching

sealed interface PurchaseFeedback {
    data class DefaultErrorMessage(val th: Throwable) : PurchaseFeedback
    data object HapticSuccess : PurchaseFeedback
    data object HapticFail : PurchaseFeedback
    data class Result(val purchased: Boolean) : PurchaseFeedback
}
