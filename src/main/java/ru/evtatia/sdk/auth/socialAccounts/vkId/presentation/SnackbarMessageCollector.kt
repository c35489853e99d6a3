/*
 * Adapts a NoticeManager into a suspend handler, so that a stream of NoticeMessage items can be
 * shown one by one.
 */
package ru.evtatia.sdk.auth.socialAccounts.vkId.presentation

import notice.NoticeManager
import notice.NoticeMessage

class SnackbarMessageCollector(
    private val hostState: NoticeManager
) : suspend (NoticeMessage) -> Unit {
    /**
     * Показывает входящее уведомление через [hostState].
     */
    override suspend operator fun invoke(message: NoticeMessage) {
        message.show(hostState)
    }
}
