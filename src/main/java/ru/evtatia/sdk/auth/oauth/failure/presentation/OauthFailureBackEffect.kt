/*
 * Ends the auth flow through the router for each failure effect the view model emits.
 */
package ru.evtatia.sdk.auth.oauth.failure.presentation

import ru.evtatia.sdk.auth.oauth.failure.FailureEffect
import ru.evtatia.sdk.auth.router.auth.AuthRouter

internal class OauthFailureBackEffect(
    private val navigationActions: AuthRouter
) : suspend (FailureEffect) -> Unit {

    /**
     * The effect value itself is not read.
     */
    override suspend fun invoke(effect: FailureEffect) {
        navigationActions.finishFlow()
    }
}
