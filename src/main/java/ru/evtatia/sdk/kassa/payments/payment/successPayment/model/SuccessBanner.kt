package ru.evtatia.sdk.kassa.payments.payment.successPayment.model

/**
 * An advertising banner on the payment success screen: its image, the link it opens and the
 * advertiser's name, if given.
 */
data class SuccessBanner(
    val imageUrl: String?,
    val url: String,
    val advertiser: String?,
)
