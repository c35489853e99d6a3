/*
 * Supported payment methods, each paired with its lowercase string code.
 */
package app.payments.evtatia

enum class PaymentMethod(val value: String) {
    BANK_CARD("bank_card"),
    SBERBANK("sberbank"),
    SBP("sbp"),
    ALFA_PAY("alfa_pay"),
}
