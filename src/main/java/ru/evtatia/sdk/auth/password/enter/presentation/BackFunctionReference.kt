/*
 * A callable object usable as a () -> Unit that calls router.back() when invoked.
 */
package ru.evtatia.sdk.auth.password.enter.presentation

import ru.evtatia.sdk.auth.router.auth.AuthRouter

class BackFunctionReference(private val router: AuthRouter) : kotlin.Function0<kotlin.Unit> {
    override fun invoke() {
        router.back()
    }
}
