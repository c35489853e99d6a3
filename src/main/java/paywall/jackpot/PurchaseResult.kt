/*
 * Outcome of a purchase attempt: an error or a purchased flag.
 */
package paywall.jackpot

sealed interface PurchaseResult  {
    /**
     * The throwable is private, so callers cannot read it.
     */
    data class DefaultErrorMessage(private val th: Throwable) : PurchaseResult
    data class Result(val purchased: Boolean) : PurchaseResult
}
