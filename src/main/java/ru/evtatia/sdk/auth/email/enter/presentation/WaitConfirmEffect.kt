/*
 * A suspend function object that shows each received Notice through the NoticeManager it holds.
 */
package ru.evtatia.sdk.auth.email.enter.presentation

import notice.Notice
import notice.NoticeManager

class WaitConfirmEffect(
    val hostState: NoticeManager,
) : suspend (Notice) -> Unit {

    override suspend fun invoke(notice: Notice) {
        notice.show(hostState)
    }
}
