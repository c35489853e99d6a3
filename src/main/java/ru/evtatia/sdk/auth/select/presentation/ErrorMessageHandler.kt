package ru.evtatia.sdk.auth.select.presentation

import android.content.Context
import authui.ResourceIds
import notice.ContentBlock

/**
 * Показывает сообщение об ошибке при любом сбое.
 */
internal fun errorMessageHandler(
    scope: cn0.g_2<ContentBlock>,
    context: Context
): suspend (Throwable) -> Unit = {
    val formatted = context.getString(ResourceIds.errorMessage)
    scope.n(ContentBlock.create(formatted))
}
