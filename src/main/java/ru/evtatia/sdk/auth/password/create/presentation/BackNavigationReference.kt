/*
 * Wraps AuthRouter.back as a function object, usable wherever a no-argument callback is expected.
 */
package ru.evtatia.sdk.auth.password.create.presentation

import ru.evtatia.sdk.auth.router.auth.AuthRouter

internal class BackNavigationReference(private val router: AuthRouter) : () -> Unit {
    override fun invoke() {
        router.back()
    }
}
