/*
 * Opens the help URL from HelpLinks in whatever app handles an ACTION_VIEW intent, starting it
 * from the stored context. If no app can take the intent, a browser-not-found message is posted
 * through the notice emitter instead.
 */
package ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import events.NoticeEmitter
import notice.ContentBlock
import resources.StringRes
import ru.evtatia.sdk.auth.confirmationHelp.presentation.ConfirmationHelpState

internal class OpenHelpLinkAction(private val context: Context, private val store: NoticeEmitter) {

    // Opens the help page; if no app can handle the link, a notice is shown instead.
    suspend fun openHelpLink(state: ConfirmationHelpState) {
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(HelpLinks.url)
            }
            ContextCompat.startActivity(context, intent, null)
        } catch (e: ActivityNotFoundException) {
            store.showNotice(
                notice = ContentBlock.create(context.getString(StringRes.browserNotFound))
            )
        }
    }

}
