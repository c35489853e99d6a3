package ru.evtatia.sdk.auth.email.enter.presentation

import notice.a_2
import notice.j_2

/**
 * This is a suspend function type, so it can be passed wherever a notice handler is expected.
 */
class WaitConfirmEffect(
    val hostState: j_2,
) : suspend (a_2) -> Unit {

    override suspend fun invoke(notice: a_2) {
        notice.e(hostState)
    }
}
