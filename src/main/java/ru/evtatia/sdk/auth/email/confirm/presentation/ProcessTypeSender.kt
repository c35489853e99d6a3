package ru.evtatia.sdk.auth.email.confirm.presentation

import nr0.q_2
import ru.evtatia.sdk.auth.email.confirm.ProcessTypeEffect
import ru.evtatia.sdk.auth.router.AuthRoute

internal class ProcessTypeSender(
    private val effects: q_2,
    private val confirm: AuthRoute.EmailConfirm
) {
    suspend fun send() {
        // Sends the process type of the route this sender was built with.
        effects.l(ProcessTypeEffect(confirm.processType))
    }
}
