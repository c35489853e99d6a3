package ru.evtatia.sdk.two_fa.emailConfirm.impl

import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm

/**
 * Analytics of the email code screen. The 2FA events name only the SMS and call screens, so no
 * action of this screen has an event to send to [analyticsLogger].
 */
internal class EmailConfirmAnalytics(private val analyticsLogger: AnalyticsLogger) : EmailConfirm.AnalyticsLogger {

    override fun invoke(state: EmailConfirm.State, action: EmailConfirm.Action) = Unit
}
