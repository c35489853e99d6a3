package ru.evtatia.sdk.auth.email.enter.presentation

import android.content.Context
import kotlinx.coroutines.channels.Channel
import notice.Notice
import ru.evtatia.sdk.auth.R

/**
 * Effect that shows unknown error message.
 */
internal class ShowErrorMessageEffect(
    private val sender: Channel<Notice>,
    private val context: Context
) {

    /**
     * Shows unknown error message.
     */
    suspend operator fun invoke(error: Throwable) {
        // The text is read from resources on each call, so it uses the current resources of
        // context.
        sender.send(Notice.create(context.getString(R.string.error_unknown)))
    }
}
