/*
 * The three outcomes of a payment confirmation, each a singleton, so callers can match them
 * exhaustively.
 */
package confirmation

sealed interface ConfirmationResult {

    data object Success : ConfirmationResult

    data object Cancelled : ConfirmationResult

    data object Error : ConfirmationResult
}
