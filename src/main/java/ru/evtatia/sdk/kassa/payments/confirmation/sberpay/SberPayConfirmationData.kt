package ru.evtatia.sdk.kassa.payments.confirmation.sberpay

/**
 * What the payment service gives for a SberPay confirmation: the payment and the data the SberPay
 * app is opened with.
 */
internal data class SberPayConfirmationData(
    val paymentId: String,
    val appVersion: String,
    val userAgent: String,
    val hostAppScheme: String,
    val requestId: String,
)
