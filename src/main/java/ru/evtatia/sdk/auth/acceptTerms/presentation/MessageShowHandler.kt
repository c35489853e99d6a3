package ru.evtatia.sdk.auth.acceptTerms.presentation

import notice.NoticeManager
import notice.NoticeMessage

class MessageShowHandler(private val messageHandler: NoticeManager) {

    /**
     * Returns only after show on messageHandler returns.
     */
    suspend operator fun invoke(message: NoticeMessage) {
        message.show(messageHandler)
    }

}
