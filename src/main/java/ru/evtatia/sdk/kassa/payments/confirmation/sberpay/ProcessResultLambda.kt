package ru.evtatia.sdk.kassa.payments.confirmation.sberpay

import nr0.o_2

/**
 * Passes param.c() to handleResult and returns whatever handleResult returns.
 */
suspend fun ActionHandlers.processResultLambda(
    param: o_2.a_2
) = handleResult(
    param.c()
)
