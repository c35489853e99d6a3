/*
 * Shows each Notice it receives by passing the held NoticeManager to that notice's show method.
 */
package ru.evtatia.sdk.auth.finishing.success.presentation

import notice.NoticeManager
import notice.Notice

class SuccessStateCollector(
    private val noticeManager: NoticeManager
) {

    suspend fun collect(value: Notice) {
        value.show(noticeManager)
    }
}
