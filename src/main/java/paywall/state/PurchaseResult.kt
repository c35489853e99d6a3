/*
 * Result of a purchase attempt: either a wrapped throwable or a purchased flag.
 */
package paywall.state

internal sealed interface PurchaseResult {
    data class ErrorMessage(private val th: Throwable) : PurchaseResult
    data class Purchased(val purchased: Boolean) : PurchaseResult
}
