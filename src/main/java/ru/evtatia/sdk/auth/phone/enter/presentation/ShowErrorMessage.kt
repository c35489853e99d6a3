package ru.evtatia.sdk.auth.phone.enter.presentation

import android.content.Context
import kotlinx.coroutines.flow.MutableSharedFlow
import notice.ContentBlock
import authui.R

/**
 * Суспендящий эффект-лямбда: для любого [Throwable] отправляет
 * уведомление об ошибке с общим текстом.
 */
internal class ShowErrorMessage(
    private val scope: MutableSharedFlow<ContentBlock>,
    private val context: Context,
) {
    /**
     * The throwable is not inspected, so every error shows the same generic text. emit may suspend
     * until the flow accepts it.
     */
    suspend operator fun invoke(throwable: Throwable) {
        scope.emit(ContentBlock.error(context.getString(R.string.error_message)))
    }
}
