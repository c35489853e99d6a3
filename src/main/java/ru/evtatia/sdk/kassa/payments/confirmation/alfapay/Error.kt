/*
 * State variant wrapping the throwable of a failure.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.alfapay

internal data class Error(val throwable: Throwable) : AlfaPayState()
