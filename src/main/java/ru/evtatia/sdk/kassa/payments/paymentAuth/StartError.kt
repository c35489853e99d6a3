/*
 * Authorization result for a failure at start, carrying only the error.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth

public data class StartError(
    @JvmField public val error: Throwable,
) : AuthResult()
