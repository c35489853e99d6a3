package ru.evtatia.sdk.kassa.payments.confirmation.alfapay

import ru.evtatia.sdk.kassa.payments.model.PaymentSuccess

internal class PollStatusAction(
    private val interactor: AlfaPayInteractor,
    private val paymentId: String
) : suspend () -> LoadPaymentStatusResult? {

    /**
     * Unlike StatusCheckAction, any loaded status is a result, PENDING too; only a failed details
     * lookup gives null, so the poll goes on until the details load.
     */
    override suspend fun invoke(): LoadPaymentStatusResult? =
        when (val result = interactor.alfaPayRepository.loadPaymentDetails(paymentId)) {
            is PaymentSuccess -> LoadPaymentStatusResult(result.value.paymentId, result.value.status)
            else -> null
        }
}
