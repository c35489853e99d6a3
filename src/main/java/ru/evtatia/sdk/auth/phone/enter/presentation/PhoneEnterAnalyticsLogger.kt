/*
 * Forwards the two 2FA code-entry analytics events to the phone-entry event sink, tagged with the
 * process type of the current route.
 */
package ru.evtatia.sdk.auth.phone.enter.presentation

import mvi.EventSink
import ru.evtatia.sdk.two_fa.analytics.RegistrationEnterCallCode
import ru.evtatia.sdk.two_fa.analytics.RegistrationEnterSmsCode
import ru.evtatia.sdk.auth.phone.enter.PhoneEnterAnalytics
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.two_fa.analytics.AnalyticsEvent
import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger

internal class PhoneEnterAnalyticsLogger(
    private val sink: EventSink,
    private val enter: AuthRoute.PhoneEnter,
) : AnalyticsLogger {
    override fun onNewEvent(event: AnalyticsEvent) {
        // Events are matched by name, and only the call-code and SMS-code names are handled. Any
        // other name falls through the when and is dropped. The emitted event carries the known
        // singleton, not the incoming instance.
        when (event.eventName) {
            RegistrationEnterCallCode.eventName -> {
                sink.emit(PhoneEnterAnalytics(enter.processType, RegistrationEnterCallCode))
            }

            RegistrationEnterSmsCode.eventName -> {
                sink.emit(PhoneEnterAnalytics(enter.processType, RegistrationEnterSmsCode))
            }
        }
    }
}
