/*
 * Outcome of a payment confirmation; only Error can carry an optional description.
 */
package payments.confirmation

public sealed interface ConfirmationResult {
    public data object Success : ConfirmationResult
    public data object Cancelled : ConfirmationResult
    public data class Error(public val errorDescription: String? = null) : ConfirmationResult
}
