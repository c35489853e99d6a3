package ru.evtatia.sdk.kassa.payments.model

/**
 * Limits of the payment authorization: attempts used and allowed, and after how many the payment
 * is refused or confirmed.
 */
data class PaymentAuthData(
    val authAttemptsCount: Int,
    val totalAuthAttemptsCount: Int,
    val refusePaymentAfter: Int,
    val confirmPaymentAfter: Int,
)
