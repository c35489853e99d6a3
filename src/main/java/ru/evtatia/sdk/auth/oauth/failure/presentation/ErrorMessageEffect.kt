package ru.evtatia.sdk.auth.oauth.failure.presentation

import android.content.Context
import authui.R
import kotlinx.coroutines.channels.Channel
import notice.ContentBlock

// Any failure is reported to the user with the same generic error notice.
internal class ErrorMessageEffect(
    private val errorChannel: Channel<ContentBlock>,
    private val context: Context
) : suspend (Throwable) -> Unit {

    /**
     * The throwable's own message is never shown; send suspends until the notice collector
     * receives it.
     */
    override suspend fun invoke(e: Throwable) {
        val text = context.getString(R.string.error_message)
        errorChannel.send(ContentBlock.error(text))
    }
}
