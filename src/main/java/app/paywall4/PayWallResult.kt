/*
 * Paywall outcome: an error with its throwable, or a purchased flag.
 */
package app.paywall4

public sealed interface PayWallResult {
    data class DefaultErrorMessage(
        val th: Throwable,
    ) : PayWallResult

    data class Result(
        val purchased: Boolean,
    ) : PayWallResult
}
