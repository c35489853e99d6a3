/*
 * Displays each Notice effect by passing the notice manager to the notice's show method.
 */
package ru.evtatia.sdk.auth.passport.presentation

import notice.Notice
import notice.NoticeManager

class ShowMessageHandler(
    private val channel: NoticeManager
) {
    suspend fun handle(effect: Notice) {
        effect.show(channel)
    }
}
