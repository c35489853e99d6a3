/*
 * Builds a notice from the generic error_message string and sends it to the caller's channel,
 * suspending until the channel accepts it.
 */
package ru.evtatia.sdk.auth.waitConfirm.presentation

import android.content.Context
import authui.R
import kotlinx.coroutines.channels.Channel
import notice.Notice

internal suspend fun showMessageEffect(messages: Channel<Notice>, context: Context) {
    val message = Notice.create(context.getString(R.string.error_message))
    messages.send(message)
}
