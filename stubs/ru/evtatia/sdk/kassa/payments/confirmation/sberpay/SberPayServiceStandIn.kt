// Stand-in for the payment service's SberPay calls (the payment service is a server that can't be had here)
package ru.evtatia.sdk.kassa.payments.confirmation.sberpay

import ru.evtatia.sdk.kassa.payments.model.PaymentDetails
import ru.evtatia.sdk.kassa.payments.model.PaymentException
import ru.evtatia.sdk.kassa.payments.model.PaymentFailure
import ru.evtatia.sdk.kassa.payments.model.Result

/**
 * There is no payment service here: every call fails as unavailable, so no SberPay payment is
 * confirmed.
 */
internal class SberPayServiceStandIn : SberPayApi {

    override suspend fun getConfirmationData(returnUrl: String): Result<SberPayConfirmationData> = unavailable()

    override suspend fun getPaymentDetails(paymentId: String): Result<PaymentDetails> = unavailable()

    private fun unavailable() =
        PaymentFailure(PaymentException("service_unavailable", "The payment service is not available"))
}
