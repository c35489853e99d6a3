package ru.evtatia.sdk.auth.select.presentation

import android.content.Context
import authui.R
import notice.ContentBlock

/**
 * Показывает сообщение об ошибке при любом сбое.
 */
internal fun errorMessageHandler(
    scope: kotlinx.coroutines.channels.SendChannel<ContentBlock>,
    context: Context
): suspend (Throwable) -> Unit = {
    val formatted = context.getString(R.string.error_message)
    scope.send(ContentBlock.create(formatted))
}
