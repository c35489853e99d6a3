package syvavio.payments.prirotec.email

/**
 * The answer of the email dialog: the email the user entered, or nothing because it was closed.
 */
sealed interface EmailResult {
    data class Success(val email: String) : EmailResult
    data object Cancelled : EmailResult
}
