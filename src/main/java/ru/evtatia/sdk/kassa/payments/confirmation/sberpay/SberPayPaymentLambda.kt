/*
 * Looks up payment details by id and reports their id and status, including a pending status.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sberpay

import ru.evtatia.sdk.kassa.payments.model.PaymentSuccess

/**
 * Any result other than PaymentSuccess yields null.
 */
internal suspend fun SberPayInteractor.sberPayPayment(paymentId: String): PaymentStatusResult? =
    when (val result = sberPayRepository.getPaymentDetails(paymentId)) {
        is PaymentSuccess -> result.value.let { PaymentStatusResult(it.paymentId, it.status) }
        else -> null
    }
