package ru.evtatia.sdk.auth.socialAccounts.sberId.presentation

import notice.Notice
import notice.NoticeManager

/**
 * Shows the given notice through the given notice manager, suspending until show returns.
 */
suspend fun SberIdEffectCollector(it: Notice, effects: NoticeManager){
    it.show(effects)
}
