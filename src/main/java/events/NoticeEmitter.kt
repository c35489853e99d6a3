package events

import notice.Notice

/** Where a screen's actions hand a notice to be shown (OpenHelpLinkAction). */
interface NoticeEmitter {
    fun showNotice(notice: Notice)
}
