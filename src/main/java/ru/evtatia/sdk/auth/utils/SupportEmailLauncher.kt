package ru.evtatia.sdk.auth.utils

import android.content.Context
import flows.NoticeFlow

/**
 * Opens a mail app with a letter to the support address, as [sendEmail] does; without one, the
 * error notice goes to the screen's notice flow (PasswordEnterEffectsHandler).
 */
object SupportEmailLauncher {

    suspend fun launch(context: Context, email: String, notices: NoticeFlow) =
        sendEmail(context, email) { notices.emit(it) }
}
