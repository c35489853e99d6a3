/*
 * Sends one notice holding the localized sber_id_error text into the channel, suspending while the
 * channel cannot accept it.
 */
package ru.evtatia.sdk.auth.socialAccounts.sberId.presentation

import android.content.Context
import authui.R
import kotlinx.coroutines.channels.Channel
import notice.Notice

suspend fun SberIdErrorNotifier(
    notifier: Channel<Notice>,
    context: Context
){
    notifier.send(Notice.create(context.getString(R.string.sber_id_error)))
}
