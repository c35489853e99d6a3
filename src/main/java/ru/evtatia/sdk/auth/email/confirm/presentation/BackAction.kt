/*
 * A no-argument callable that delegates to the auth router's back navigation.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation

import ru.evtatia.sdk.auth.router.auth.AuthRouter

internal class BackAction(private val router: AuthRouter) : () -> Unit {
    override fun invoke() {
        router.back()
    }
}
