/*
 * Action with the payment id and url from a successful AlfaPay info load.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.alfapay

internal data class LoadAlfaPayInfoSuccess(
    val paymentId: String,
    val url: String,
) : AlfaPayAction()
