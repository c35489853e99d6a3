/*
 * Adapts AuthRouter.reset into a no-argument function value.
 */
package ru.evtatia.sdk.auth.finishing.success.presentation

import ru.evtatia.sdk.auth.router.auth.AuthRouter

class ResetAction(
    private val router: AuthRouter
) : ( () -> Unit ) {
    override fun invoke() = router.reset()
}
