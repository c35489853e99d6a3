package ru.evtatia.sdk.auth.email.confirm.presentation

import android.content.Context
import authui.m_2
import cn0.g_2
import notice.a_2

internal class ErrorMessageSender(
    private val effects: g_2,
    private val context: Context
) {
    suspend fun send(e: Throwable) {
        // The text comes from a string resource through the given context.
        val block = a_2.b(context.getString(m_2.N))

        effects.n(block)
    }
}
