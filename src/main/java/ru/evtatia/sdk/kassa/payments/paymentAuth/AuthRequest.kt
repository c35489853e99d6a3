package ru.evtatia.sdk.kassa.payments.paymentAuth

import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount

/**
 * Asks to authorize a payment of [amount]; [flag] goes to the AuthProcessor as it is.
 */
internal data class AuthRequest(
    val amount: Amount,
    val flag: Boolean,
) : PaymentAuthAction
