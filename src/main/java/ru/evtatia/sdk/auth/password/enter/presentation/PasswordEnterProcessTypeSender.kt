/*
 * Tells the action sink which process type the password-entry route was opened with, by wrapping
 * enterRoute.processType in a PasswordEnterProcessTypeEvent each time send is called.
 */
package ru.evtatia.sdk.auth.password.enter.presentation

import actions.ActionSink
import ru.evtatia.sdk.auth.password.enter.PasswordEnterProcessTypeEvent
import ru.evtatia.sdk.auth.router.AuthRoute

class PasswordEnterProcessTypeSender(
    private val sink: ActionSink,
    private val enterRoute: AuthRoute.PasswordEnter,
) {
    fun send() {
        sink.handleAction(
            PasswordEnterProcessTypeEvent(
                enterRoute.processType
            )
        )
    }
}
