/*
 * Sends an error notice built from a fixed string resource to the notice channel, suspending while
 * the channel buffer is full.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation

import android.content.Context
import authui.m_2
import kotlinx.coroutines.channels.Channel
import notice.Notice

internal class ErrorMessageSender(
    private val effects: Channel<Notice>,
    private val context: Context
) {
    suspend fun send(e: Throwable) {
        val block = Notice.error(context.getString(m_2.N))

        effects.send(block)
    }
}
