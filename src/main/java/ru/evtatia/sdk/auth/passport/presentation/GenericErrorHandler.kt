/*
 * Turns any failure into one generic error notice: the default auth error text is read from
 * resources and sent on the notice channel.
 */
package ru.evtatia.sdk.auth.passport.presentation

import android.content.Context
import kotlinx.coroutines.channels.Channel
import notice.Notice
import ru.evtatia.sdk.auth.R

class GenericErrorHandler(
    private val eventChannel: Channel<Notice>,
    private val context: Context
) {

    suspend fun handle(error: Throwable) {
        val message = context.getString(R.string.auth_default_error)
        eventChannel.send(Notice.error(message))
    }
}
