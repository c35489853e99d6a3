/*
 * Builds the token parameters and returns whatever create yields for them.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sberpay

import state.StateOutput

internal suspend fun ActionHandlers.sberPayCreate(tokenParams: StateOutput.Builder) =
    create(tokenParams.result())
