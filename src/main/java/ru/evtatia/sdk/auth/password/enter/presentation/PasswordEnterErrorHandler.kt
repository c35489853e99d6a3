/*
 * Reports every failure the same way: whatever the throwable, it emits a notice with the
 * error_message string on the shared flow.
 */
package ru.evtatia.sdk.auth.password.enter.presentation

import android.content.Context
import authui.R
import flows.NoticeFlow
import notice.Notice

class PasswordEnterErrorHandler(
    private val effects: NoticeFlow,
    private val context: Context,
) {
    suspend fun handle(e: Throwable) {
        effects.emit(
            Notice.create(
                context.getString(R.string.error_message)
            )
        )
    }
}
