package ru.evtatia.sdk.kassa.payments.model

/**
 * Status of a payment. The alfapay reducer branches on the ordinal: 0 and 4 wait for an invoice,
 * 1 and 2 are final, 3 waits without one; keep this order.
 */
enum class PaymentStatus {
    PENDING,
    SUCCEEDED,
    CANCELED,
    WAITING_FOR_CAPTURE,
    UNKNOWN,
}
