/*
 * Outcome of a purchase: either whether it went through, or the error thrown.
 */
package paywall.overlay

sealed interface PurchaseResult {
    data class Result(val purchased: Boolean) : PurchaseResult
    data class DefaultErrorMessage(val th: Throwable) : PurchaseResult
}
