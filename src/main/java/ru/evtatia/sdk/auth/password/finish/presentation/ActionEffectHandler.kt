package ru.evtatia.sdk.auth.password.finish.presentation

import notice.Notice
import notice.NoticeManager

/**
 * Показывает полученное уведомление.
 * Ничего не делает с сообщением, только кидает его в стор.
 */
class ActionEffectHandler(private val store: NoticeManager) {

    /**
     * Only forwards the notice to the store, with no mapping or filtering.
     */
    suspend fun handle(notice: Notice) {
        notice.show(store)
    }
}
