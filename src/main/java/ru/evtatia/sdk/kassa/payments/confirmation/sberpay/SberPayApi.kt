package ru.evtatia.sdk.kassa.payments.confirmation.sberpay

import ru.evtatia.sdk.kassa.payments.model.PaymentDetails
import ru.evtatia.sdk.kassa.payments.model.Result

/**
 * The payment service's SberPay calls: what the SberPay app needs for a confirmation, and a
 * payment's details.
 */
internal interface SberPayApi {

    suspend fun getConfirmationData(returnUrl: String): Result<SberPayConfirmationData>

    suspend fun getPaymentDetails(paymentId: String): Result<PaymentDetails>
}
