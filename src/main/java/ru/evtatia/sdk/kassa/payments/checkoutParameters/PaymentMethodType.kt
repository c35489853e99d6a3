package ru.evtatia.sdk.kassa.payments.checkoutParameters

/**
 * A way of paying that the checkout can offer.
 */
enum class PaymentMethodType {
    BANK_CARD,
    SBERBANK,
    SBP,
    ALFA_PAY,
}
