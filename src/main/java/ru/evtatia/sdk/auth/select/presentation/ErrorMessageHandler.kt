package ru.evtatia.sdk.auth.select.presentation

import android.content.Context
import authui.R
import notice.ContentBlock

/**
 * Показывает сообщение об ошибке при любом сбое.
 */
internal fun errorMessageHandler(
    scope: cn0.g_2<ContentBlock>,
    context: Context
): suspend (Throwable) -> Unit = {
    val formatted = context.getString(R.string.error_message)
    scope.n(ContentBlock.create(formatted))
}
