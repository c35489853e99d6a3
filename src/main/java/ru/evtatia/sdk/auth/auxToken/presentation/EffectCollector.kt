/*
 * Shows each passed notice by handing the held NoticeManager to it.
 */
package ru.evtatia.sdk.auth.auxToken.presentation

import notice.Notice
import notice.NoticeManager

private class EffectCollector(private val store: NoticeManager) {

    suspend operator fun invoke(state: Notice) {
        state.show(store)
    }
}
