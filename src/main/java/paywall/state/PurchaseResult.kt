package paywall.state

/**
 * Sealed, so a when over results must cover both cases.
 */
internal sealed interface PurchaseResult {
    data class DefaultErrorMessage(private val th: Throwable) : PurchaseResult
    data class Result(val purchased: Boolean) : PurchaseResult
}
