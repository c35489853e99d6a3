package ru.evtatia.sdk.auth.finishing.success.presentation

import android.content.Context
import authui.R
import kotlinx.coroutines.channels.Channel
import notice.Notice

class ShowErrorMessage(
    private val messageChannel: Channel<Notice>,
    private val context: Context
) {
    // The failure is not inspected; a generic error notice is always shown
    suspend operator fun invoke(e: Throwable) {
        // send may suspend while the channel has no room, so the caller waits until the notice is
        // accepted.
        messageChannel.send(Notice.error(context.getString(R.string.default_error)))
    }
}
