package ru.evtatia.sdk.auth.phone.confirm.presentation

import android.content.Context
import cn0.g_2
import notice.Notice
import resources.AuthStrings

class SnackbarErrorEffect(
    private val messages: g_2<Notice>,
    private val context: Context,
) {
    /**
     * The error itself is not inspected; every failure gives the same default notice.
     */
    suspend operator fun invoke(error: Throwable) {
        this.messages.n(Notice.error(this.context.getString(AuthStrings.defaultError)))
    }
}
