package ru.evtatia.sdk.kassa.payments.paymentAuth

import ru.evtatia.sdk.kassa.payments.model.PaymentAuthData

/**
 * The authorization has started; [data] holds its attempt limits.
 */
public data class AuthStarted(
    @JvmField public val data: PaymentAuthData,
) : AuthResult()
