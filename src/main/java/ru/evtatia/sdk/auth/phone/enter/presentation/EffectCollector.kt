/*
 * The invocation suspends, so it has to run inside a coroutine, for example one that collects the
 * notice blocks emitted elsewhere on the screen.
 */
package ru.evtatia.sdk.auth.phone.enter.presentation

import notice.ContentBlock
import notice.NoticeManager

/**
 * Показывает каждое полученное уведомление через [NoticeManager].
 */
internal class EffectCollector(
    private val store: NoticeManager,
) {
    suspend operator fun invoke(content: ContentBlock) {
        content.show(store)
    }
}
