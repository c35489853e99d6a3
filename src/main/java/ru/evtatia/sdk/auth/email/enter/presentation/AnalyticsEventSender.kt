/*
 * Bridges the two-factor SDK's analytics callback into this feature's action channel, pairing each
 * event with the email-enter route's process type.
 */
package ru.evtatia.sdk.auth.email.enter.presentation

import feature.SendChannelLike
import ru.evtatia.sdk.auth.email.enter.AnalyticsEventAction
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.two_fa.analytics.AnalyticsEvent
import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger

/**
 * Implementation of [AnalyticsLogger] that send [AnalyticsEventAction].
 */
internal class AnalyticsEventSender(
    private val sender: SendChannelLike,
    private val route: AuthRoute.EmailEnter
) : AnalyticsLogger {

    override fun onNewEvent(event: AnalyticsEvent) {
        // The route is fixed per instance, so every event from one sender carries the same
        // processType.
        sender.send(AnalyticsEventAction(route.processType, event))
    }
}
