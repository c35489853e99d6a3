/*
 * Asks the interactor to check the status of the handlers' paymentId.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sberpay

internal suspend fun ActionHandlers.sberPayStatus() =
    interactor.checkStatus(paymentId)
