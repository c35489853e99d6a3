package ru.evtatia.sdk.kassa.payments.model

/**
 * A payment as the payment service reports it: its status and whether processing has finished.
 */
data class PaymentDetails(
    val paymentId: String,
    val status: PaymentStatus,
    val state: PaymentStatusState,
)
