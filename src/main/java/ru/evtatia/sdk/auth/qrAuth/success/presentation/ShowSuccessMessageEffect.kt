/*
 * Looks up the error_message string and sends it as a notice into the channel, suspending until a
 * receiver takes it.
 */
package ru.evtatia.sdk.auth.qrAuth.success.presentation

import android.content.Context
import authui.R
import kotlinx.coroutines.channels.Channel
import notice.Notice

internal class ShowSuccessMessageEffect(
    private val messages: Channel<Notice>,
    private val context: Context
) {

    suspend operator fun invoke() {
        val message = context.getString(R.string.error_message)
        messages.send(Notice.create(message))
    }
}
