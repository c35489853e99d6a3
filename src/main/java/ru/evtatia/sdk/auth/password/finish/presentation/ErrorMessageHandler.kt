/*
 * Turns an error into an error notice with a string from resources and sends it into the notice
 * channel that the screen reads; with the unbuffered channel the controller creates, send suspends
 * until the notice is received.
 */
package ru.evtatia.sdk.auth.password.finish.presentation

import android.content.Context
import authui.R
import kotlinx.coroutines.channels.Channel
import notice.Notice

/**
 * Маппер ошибки в сообщение для отображения в нотисе.
 */
class ErrorMessageHandler(
    private val events: Channel<Notice>,
    private val context: Context
) {
    suspend fun handle(throwable: Throwable) {
        events.send(Notice.error(context.getString(R.string.auth_error_danger)))
    }
}
