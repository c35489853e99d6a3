package ru.evtatia.sdk.auth.socialAccounts.vkId.presentation

import android.content.Context
import kotlinx.coroutines.channels.SendChannel
import notice.NoticeMessage
import resources.R

class VkIdErrorNotifier(
    private val errorChannel: SendChannel<NoticeMessage>,
    private val context: Context
) : suspend (Throwable) -> Unit {
    /**
     * Формирует и отправляет сообщение об ошибке в канал.
     */
    override suspend operator fun invoke(e: Throwable) {
        // The throwable is not inspected, so every error yields the same localized message.
        val message = NoticeMessage.create(
            message = context.getString(R.string.error_message) // Унифицированное сообщение для всех типов ошибок
        )
        // With the rendezvous channel from VkIdController, this suspends until the screen takes
        // the notice.
        errorChannel.send(message)
    }
}
