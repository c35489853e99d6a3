/*
 * Outcome of a purchase attempt: a purchased flag or the throwable raised.
 */
package paywall.assistant

sealed interface PurchaseResult {
    data class Result(val purchased: Boolean) : PurchaseResult

    data class DefaultErrorMessage(val th: Throwable) : PurchaseResult
}
