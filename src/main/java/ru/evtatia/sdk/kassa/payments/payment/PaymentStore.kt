package ru.evtatia.sdk.kassa.payments.payment

/**
 * Store of the payment, made by PaymentProvider.
 */
class PaymentStore
