/*
 * Starts the password creation flow by sending a Start event with the route's process type to the
 * given event sink.
 */
package ru.evtatia.sdk.auth.password.create.presentation

import events.EventSink
import ru.evtatia.sdk.auth.password.create.PasswordCreateEvent
import ru.evtatia.sdk.auth.router.AuthRoute.PasswordCreate

internal suspend fun PasswordCreateStartEffect(eventSink: EventSink<PasswordCreateEvent>, route: PasswordCreate) {
    eventSink.handle(PasswordCreateEvent.Start(route.processType))
}
