/*
 * Turns every exception collected from the view model into the same localized alert on the notice
 * channel, without reading the throwable's content.
 */
package ru.evtatia.sdk.auth.qrAuth.info.presentation

import android.content.Context
import authui.R
import kotlinx.coroutines.channels.Channel
import notice.Notice

internal class ErrorMessageCollector(private val messages: Channel<Notice>, private val context: Context) {

    /** Ошибка во вью модели */
    suspend fun emit(value: Throwable) {

        messages.send(
            Notice.createAlert(
                message = context.getString(R.string.error_message)
            )
        )
    }
}
