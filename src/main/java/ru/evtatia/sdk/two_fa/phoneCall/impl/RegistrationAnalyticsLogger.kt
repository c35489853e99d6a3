/*
 * Forwards one registration call-code event to the wrapped analytics logger and ignores all other
 * state and action pairs.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger
import ru.evtatia.sdk.two_fa.analytics.RegistrationEnterCallCode
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal class RegistrationAnalyticsLogger(
    private val analyticsLogger: AnalyticsLogger
) : PhoneCall.AnalyticsLogger {

    override fun invoke(state: PhoneCall.State, action: PhoneCall.Action) {
        // Fires only for SendAnalyticsForScreen received while the state is Init.
        if (state is PhoneCall.State.Init && action is PhoneCall.Action.SendAnalyticsForScreen) {
            analyticsLogger.onNewEvent(RegistrationEnterCallCode)
        }
    }
}
