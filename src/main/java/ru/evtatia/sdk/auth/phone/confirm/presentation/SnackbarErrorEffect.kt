/*
 * Turns any error into one generic error Notice on the channel, ignoring the Throwable's details,
 * and suspends until send returns.
 */
package ru.evtatia.sdk.auth.phone.confirm.presentation

import android.content.Context
import kotlinx.coroutines.channels.SendChannel
import notice.Notice
import resources.AuthStrings

class SnackbarErrorEffect(
    private val messages: SendChannel<Notice>,
    private val context: Context,
) {
    suspend operator fun invoke(error: Throwable) {
        this.messages.send(Notice.error(this.context.getString(AuthStrings.defaultError)))
    }
}
