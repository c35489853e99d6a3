/*
 * Shows each received notice through the notice manager given at construction.
 */
package ru.evtatia.sdk.auth.qrAuth.info.presentation

import notice.Notice
import notice.NoticeManager

internal class ResultHandler(private val resultSink: NoticeManager) {
    suspend fun emit(value: Notice) {
        value.show(resultSink)
    }
}
