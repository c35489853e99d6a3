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
suspend fun sendEmail(context: Context, email: String, channel: Channel<Notice>) {
    try {
        context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null)))
    } catch (e: ActivityNotFoundException) {
        channel.send(Notice.error(context.getString(ResourceIds.error_general)))
    }
}
