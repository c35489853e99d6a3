/*
 * State variant carrying the id of the payment being confirmed.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.alfapay

internal data class Content(val paymentId: String) : AlfaPayState()
