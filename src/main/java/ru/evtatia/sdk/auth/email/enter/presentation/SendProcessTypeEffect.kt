package ru.evtatia.sdk.auth.email.enter.presentation

import feature.SendChannelLike
import ru.evtatia.sdk.auth.email.enter.ProcessTypeChanged
import ru.evtatia.sdk.auth.router.AuthRoute

/**
 * Effect that sends a [ProcessTypeChanged] action.
 *
 * @property route navigation information
 */
internal class SendProcessTypeEffect(
    private val sender: SendChannelLike,
    private val route: AuthRoute.EmailEnter
) {

    /**
     * Sends a [ProcessTypeChanged] action.
     */
    suspend operator fun invoke() {
        // The process type is taken from the route, so the action carries the type this screen was
        // opened with.
        sender.send(ProcessTypeChanged(route.processType))
    }
}
