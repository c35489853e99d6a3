package ru.evtatia.sdk.kassa.payments.confirmation.sberpay

import ru.evtatia.sdk.kassa.payments.model.PaymentStatus

/**
 * Results of the SberPay confirmation steps.
 */
sealed class PaymentResult

/** The status the payment reached. */
data class PaymentStatusResult(val paymentId: String, val status: PaymentStatus) : PaymentResult()

/** The payment was already finished when the confirmation started. */
object PaymentFinishedResult : PaymentResult()

/** The SberPay app is to be opened with these data. */
data class SberPayRequest(
    val appVersion: String,
    val userAgent: String,
    val hostAppScheme: String,
    val requestId: String,
    val paymentId: String,
) : PaymentResult()

/** A step failed with [error]. */
data class PaymentErrorResult(val error: Throwable) : PaymentResult()
