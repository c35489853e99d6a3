/*
 * Status meaning authorization is needed, with a required process id and optional context id.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth

public data class AuthRequired(
    @JvmField public val authContextId: String?,
    @JvmField public val processId: String,
) : AuthStatus()
