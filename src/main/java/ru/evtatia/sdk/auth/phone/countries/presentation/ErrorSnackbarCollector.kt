/*
 * Turns any thrown error into an error Notice with one fixed localized message and sends it into
 * the shared errors channel, ignoring the Throwable's details.
 */
package ru.evtatia.sdk.auth.phone.countries.presentation

import android.content.Context
import authui.R
import kotlinx.coroutines.channels.Channel
import notice.Notice

internal class ErrorSnackbarCollector(
    private val errors: Channel<Notice>,
    private val context: Context
) : suspend (Throwable) -> Unit {

    override suspend fun invoke(e: Throwable) {
        val message = context.getString(R.string.error_message)
        errors.send(Notice.error(message))
    }
}
