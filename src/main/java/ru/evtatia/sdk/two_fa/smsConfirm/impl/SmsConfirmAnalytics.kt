/*
 * Sends RegistrationEnterSmsCode to the analytics logger when the screen reports
 * SendAnalyticsForScreen.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger
import ru.evtatia.sdk.two_fa.analytics.RegistrationEnterSmsCode
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

/**
 * Logs the analytics event of the enter SMS code screen.
 */
internal class SmsConfirmAnalytics(private val analyticsLogger: AnalyticsLogger) : SmsConfirm.AnalyticsLogger {

    override fun invoke(state: SmsConfirm.State, action: SmsConfirm.Action) {
        // The state and all other actions are ignored, so one event is logged for each such
        // action.
        if (action is SmsConfirm.Action.SendAnalyticsForScreen) {
            analyticsLogger.onNewEvent(RegistrationEnterSmsCode)
        }
    }
}
