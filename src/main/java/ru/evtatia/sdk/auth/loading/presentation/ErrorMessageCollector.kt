/*
 * Turns any loading failure into one generic, localized error notice and emits it to a shared
 * notice flow. It also nests VkId, a LoadingAction that carries VK ID's answer for an OAuth step.
 */
package ru.evtatia.sdk.auth.loading.presentation

import android.content.Context
import kotlinx.coroutines.flow.MutableSharedFlow
import notice.Notice
import resources.R
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterOauthCode
import ru.evtatia.sdk.auth.loading.LoadingAction

internal class ErrorMessageCollector(
    private val messageSender: MutableSharedFlow<Notice>,
    private val context: Context
) {

    /**
     * e is never inspected, so every throwable produces the same default_error text.
     */
    suspend fun collect(e: Throwable) {
        // emit can suspend the caller, depending on the shared flow's buffer and its subscribers.
        messageSender.emit(
            Notice.error(context.getString(R.string.default_error))
        )
    }

    /** VK ID's answer for [enterCode]: its silent token and uuid (null when it gave none). */
    data class VkId(
        val enterCode: LoginProcessEnterOauthCode,
        val silentToken: String?,
        val uuid: String?,
        val errorMessage: String,
    ) : LoadingAction
}
