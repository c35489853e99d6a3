// Stand-in for the payment service's AlfaPay calls (the payment service is a server that can't be had here)
package ru.evtatia.sdk.kassa.payments.confirmation.alfapay

import ru.evtatia.sdk.kassa.payments.model.PaymentDetails
import ru.evtatia.sdk.kassa.payments.model.PaymentException
import ru.evtatia.sdk.kassa.payments.model.PaymentFailure
import ru.evtatia.sdk.kassa.payments.model.Result

/**
 * There is no payment service here: every call fails as unavailable, so no AlfaPay payment is
 * confirmed.
 */
internal class AlfaPayServiceStandIn : SaveProfileUseCase {

    override suspend fun loadAlfaPayInfo(confirmationData: String): Result<AlfaPayInfo> = unavailable()

    override suspend fun loadPaymentDetails(paymentId: String): Result<PaymentDetails> = unavailable()

    private fun unavailable() =
        PaymentFailure(PaymentException("service_unavailable", "The payment service is not available"))
}
