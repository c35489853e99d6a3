package ru.evtatia.sdk.auth.email.confirm.presentation

import notice.ContentBlock
import notice.NoticeManager

// Hands every received block over to the given notice manager.
internal fun noticeCollector(noticeManager: NoticeManager): suspend (ContentBlock) -> Unit = {
    it.show(noticeManager)
}
