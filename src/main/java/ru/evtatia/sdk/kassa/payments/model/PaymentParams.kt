package ru.evtatia.sdk.kassa.payments.model

/**
 * The payment that PaymentAuthApi authorizes and whose status it fetches.
 */
class PaymentParams
