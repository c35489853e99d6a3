package ru.evtatia.sdk.auth.password.enter.presentation

import notice.Notice
import notice.NoticeState

/**
 * Shows every received notice in the given notice state. */
internal fun showNotice(noticeState: NoticeState): suspend (Notice) -> Unit = { notice ->
    notice.show(noticeState)
}
