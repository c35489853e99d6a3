/*
 * Sends the route's process type to the view model as a ProcessTypeEvent; the controller calls it
 * once, on first composition.
 */
package ru.evtatia.sdk.auth.password.finish.presentation

import ru.evtatia.sdk.auth.password.finish.ProcessTypeEvent
import ru.evtatia.sdk.auth.router.AuthRoute
import viewmodel.PasswordFinishViewModel

class ProcessTypeEventSender(
    private val viewModel: PasswordFinishViewModel,
    private val route: AuthRoute.PasswordFinish
) {
    suspend fun send() {
        viewModel.accept(ProcessTypeEvent(processType = route.processType))
    }
}
