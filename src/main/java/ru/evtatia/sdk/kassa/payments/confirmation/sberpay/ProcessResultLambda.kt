package ru.evtatia.sdk.kassa.payments.confirmation.sberpay

import mvi.Out

/**
 * Passes param.state to handleResult and returns whatever handleResult returns.
 */
suspend fun ActionHandlers.processResultLambda(
    param: Out.UpdateContext<*, *>
) = handleResult(
    param.state
)
