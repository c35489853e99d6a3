package ru.evtatia.sdk.auth.acceptTerms.presentation

import notice.NoticeManager
import notice.NoticeMessage

class MessageShowHandler(private val messageHandler: NoticeManager) {

    /**
     * Returns only after showIn on messageHandler returns.
     */
    suspend operator fun invoke(message: NoticeMessage) {
        message.showIn(messageHandler)
    }

}
