/*
 * Authorization processor stub that returns a successful result with constant attempt counts and
 * payment thresholds.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth

import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount
import ru.evtatia.sdk.kassa.payments.model.PaymentAuthData
import ru.evtatia.sdk.kassa.payments.model.PaymentSuccess

internal class StubAuthProcessor : AuthProcessor {
    /**
     * Neither the flag nor the amount affects the result, and each call builds a new, identical
     * PaymentSuccess.
     */
    override suspend fun process(boolean: Boolean, checkoutAmount: Amount): PaymentSuccess<PaymentAuthData> {
        return PaymentSuccess(
            PaymentAuthData(
                authAttemptsCount = 15,
                totalAuthAttemptsCount = 4,
                refusePaymentAfter = 3,
                confirmPaymentAfter = 3,
            ),
        )
    }
}
