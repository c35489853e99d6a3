package ru.evtatia.sdk.two_fa.phoneCall.impl

/**
 * Returns whatever showState gives back for step.c().
 */
private suspend fun PhoneCallReducer.emitStepSix(step: nr0.o_2.a_2): Any? {
    return showState(step.c())
}
