package ru.evtatia.sdk.kassa.payments.model

/**
 * Whether the payment is still being processed or already finished.
 */
enum class PaymentStatusState {
    IN_PROGRESS,
    FINISHED,
}
