/*
 * One attempt at a status check, usable as a suspend lambda: it loads the payment details through
 * the interactor's repository and returns a LoadPaymentStatusResult only for a status other than
 * PENDING. A failed load or a PENDING status gives null, and checkInitialStatus hands this action
 * to CoroutineUtils.retryUntilResult.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.alfapay

import ru.evtatia.sdk.kassa.payments.model.PaymentStatus
import ru.evtatia.sdk.kassa.payments.model.PaymentSuccess

internal class StatusCheckAction(
    private val interactor: AlfaPayInteractor,
    private val paymentId: String
) : suspend () -> LoadPaymentStatusResult? {

    override suspend fun invoke(): LoadPaymentStatusResult? {
        return when (val result = interactor.alfaPayRepository.loadPaymentDetails(paymentId)) {
            is PaymentSuccess -> {
                if (result.value.status != PaymentStatus.PENDING) {
                    LoadPaymentStatusResult(result.value.paymentId, result.value.status)
                } else {
                    null
                }
            }
            else -> null
        }
    }
}
