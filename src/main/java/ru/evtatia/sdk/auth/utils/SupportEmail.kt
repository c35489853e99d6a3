package ru.evtatia.sdk.auth.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import authui.ResourceIds
import kotlinx.coroutines.channels.Channel
import notice.Notice

/**
 * Opens a mail app with a letter to [email]; without one, an error notice goes to [channel].
 */
suspend fun sendEmail(context: Context, email: String, channel: Channel<Notice>) =
    sendEmail(context, email) { channel.send(it) }

/**
 * Opens a mail app with a letter to [email]; without one, an error notice goes to [showNotice].
 */
internal suspend fun sendEmail(context: Context, email: String, showNotice: suspend (Notice) -> Unit) {
    try {
        context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null)))
    } catch (e: ActivityNotFoundException) {
        showNotice(Notice.error(context.getString(ResourceIds.error_general)))
    }
}
