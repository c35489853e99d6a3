package ru.evtatia.sdk.kassa.payments.confirmation.alfapay

/**
 * The payment a confirmation belongs to and the url that opens the bank's confirmation.
 */
internal data class AlfaPayInfo(
    val paymentId: String,
    val url: String,
)
