/*
 * Sends SberPayStartEvent through the receiving handlers' event function.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sberpay

internal suspend fun ActionHandlers.sberPayTransfer() {
    event(SberPayStartEvent)
}
