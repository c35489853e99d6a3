/*
 * Action carrying the cause of a failed AlfaPay info load; it leads to Error.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.alfapay

internal data class LoadAlfaPayInfoFailed(
    val throwable: Throwable,
) : AlfaPayAction()
