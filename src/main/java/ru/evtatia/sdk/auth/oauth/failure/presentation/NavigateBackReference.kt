/*
 * Wraps the router's back step as a no-argument callback for the screen.
 */
package ru.evtatia.sdk.auth.oauth.failure.presentation

import ru.evtatia.sdk.auth.router.auth.AuthRouter

class NavigateBackReference(
    private val receiver: AuthRouter
) : () -> Unit {

    override fun invoke() {
        receiver.back()
    }

}
