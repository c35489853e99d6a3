/*
 * Wraps the router's back navigation as a plain callable.
 */
package ru.evtatia.sdk.auth.phone.enter.presentation

import ru.evtatia.sdk.auth.router.auth.AuthRouter

internal class BackAction(private val router: AuthRouter) : () -> Unit {
    override fun invoke() = router.back()
}
