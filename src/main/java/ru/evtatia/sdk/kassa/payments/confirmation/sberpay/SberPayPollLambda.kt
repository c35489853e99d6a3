package ru.evtatia.sdk.kassa.payments.confirmation.sberpay

import ru.evtatia.sdk.kassa.payments.model.PaymentStatus
import ru.evtatia.sdk.kassa.payments.model.PaymentSuccess

// Yields a result only once the payment has left the pending state.
internal suspend fun SberPayInteractor.sberPayPoll(paymentId: String): PaymentStatusResult? =
    when (val result = sberPayRepository.getPaymentDetails(paymentId)) {
        is PaymentSuccess -> result.value
            .takeIf { it.status != PaymentStatus.PENDING }
            ?.let { PaymentStatusResult(it.paymentId, it.status) }
        else -> null
    }
