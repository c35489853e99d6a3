package ru.evtatia.sdk.kassa.payments.paymentAuth

import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount
import ru.evtatia.sdk.kassa.payments.model.PaymentAuthData
import ru.evtatia.sdk.kassa.payments.model.Result

/**
 * Starts the authorization of a payment of the given amount and answers with its limits.
 */
internal interface AuthProcessor {
    suspend fun process(boolean: Boolean, checkoutAmount: Amount): Result<PaymentAuthData>
}
