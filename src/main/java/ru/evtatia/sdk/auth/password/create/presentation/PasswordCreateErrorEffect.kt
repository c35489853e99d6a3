/*
 * Shows the localized generic password creation error text in a notice dialog, the same message
 * the effect handler uses for unrecognized process errors.
 */
package ru.evtatia.sdk.auth.password.create.presentation

import android.content.Context
import dialogs.Dialogs
import notice.Notice
import authui.ResourceIds

internal suspend fun PasswordCreateErrorEffect(
    dialogs: Dialogs,
    context: Context,
    error: Throwable
) {
    val message = context.getString(ResourceIds.error_creating_password)
    dialogs.show(Notice.create(message))
}
