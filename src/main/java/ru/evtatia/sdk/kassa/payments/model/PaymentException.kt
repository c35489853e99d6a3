package ru.evtatia.sdk.kassa.payments.model

/**
 * Error a payment call answered with: its type and the details sent with it.
 */
class PaymentException(
    val errorType: String?,
    val details: String?,
) : Exception(details)
