/*
 * Forwards the RegistrationEnterCallCode event to the wrapped AnalyticsLogger when
 * SendAnalyticsForScreen arrives in the Init state, and ignores every other state and action.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger
import ru.evtatia.sdk.two_fa.analytics.RegistrationEnterCallCode
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

/**
 * Logs analytics event on enter call code screen.
 */
class PhoneCallAnalyticsLogger(private val analyticsLogger: AnalyticsLogger) : PhoneCall.AnalyticsLogger {

    override operator fun invoke(
        state: PhoneCall.State,
        action: PhoneCall.Action
    ) {
        // Only Init is inspected, so SendAnalyticsForScreen in any later state logs nothing.
        when (state) {
            is PhoneCall.State.Init -> handleInitState(action)
            else -> Unit
        }
    }

    private fun handleInitState(action: PhoneCall.Action) {
        when (action) {
            is PhoneCall.Action.SendAnalyticsForScreen -> analyticsLogger.onNewEvent(RegistrationEnterCallCode)
            else -> Unit
        }
    }
}
