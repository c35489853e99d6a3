package ru.evtatia.sdk.auth.utils

import kotlinx.coroutines.channels.SendChannel
import notice.Notice

/** Sends [message] as an alert to the screen that shows the notices of [channel]. */
suspend fun showMessage(channel: SendChannel<Notice>, message: String) = channel.send(Notice.alert(message))
