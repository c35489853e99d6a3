package ru.evtatia.sdk.kassa.payments.paymentAuth

/**
 * What the payment authorization screen asks for.
 */
internal sealed interface PaymentAuthAction
