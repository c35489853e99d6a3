package ru.evtatia.sdk.kassa.payments.paymentOptionList

/**
 * Store of the payment option list, made by PaymentOptionListProvider.
 */
class PaymentOptionListStore
