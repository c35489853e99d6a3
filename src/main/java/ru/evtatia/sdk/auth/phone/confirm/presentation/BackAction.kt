/*
 * Wraps an AuthRouter as a no-argument function, so calling it steps the router back.
 */
package ru.evtatia.sdk.auth.phone.confirm.presentation

import ru.evtatia.sdk.auth.router.auth.AuthRouter

class BackAction(private val authRouter: AuthRouter) : () -> Unit {
    override operator fun invoke() {
        this.authRouter.back()
    }
}
