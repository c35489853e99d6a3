/*
 * Forwards the email-confirm route's processType into the screen's RuntimeViewModel by wrapping it
 * in a ProcessTypeEffect and passing it to handleAction. The class holds no state of its own, so
 * each send call dispatches the same value again.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation

import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.auth.email.confirm.EmailConfirmAction
import ru.evtatia.sdk.auth.email.confirm.EmailConfirmEvent
import ru.evtatia.sdk.auth.email.confirm.EmailConfirmState
import ru.evtatia.sdk.auth.email.confirm.ProcessTypeEffect
import ru.evtatia.sdk.auth.router.AuthRoute

internal class ProcessTypeSender(
    private val effects: RuntimeViewModel<EmailConfirmState, EmailConfirmAction, EmailConfirmEvent>,
    private val confirm: AuthRoute.EmailConfirm
) {
    suspend fun send() {
        effects.handleAction(ProcessTypeEffect(confirm.processType))
    }
}
