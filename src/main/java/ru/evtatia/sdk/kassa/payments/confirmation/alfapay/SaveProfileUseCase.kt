package ru.evtatia.sdk.kassa.payments.confirmation.alfapay

import ru.evtatia.sdk.kassa.payments.model.PaymentDetails
import ru.evtatia.sdk.kassa.payments.model.Result

/**
 * The payment service's AlfaPay calls: the payment behind a confirmation and its details.
 */
internal interface SaveProfileUseCase {

    /**
     * @param confirmationData the confirmation url the shop's server got for the payment
     */
    suspend fun loadAlfaPayInfo(confirmationData: String): Result<AlfaPayInfo>

    suspend fun loadPaymentDetails(paymentId: String): Result<PaymentDetails>
}
