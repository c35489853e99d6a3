package ru.evtatia.sdk.auth.login.presentation

import notice.Notice
import notice.NoticeManager

/**
 * The returned lambda shows the notice it is invoked on through noticeState.
 */
internal fun noticeAction(noticeState: NoticeManager): suspend Notice.() -> Unit = {
    show(noticeState)
}
