/*
 * Function object that, when invoked, makes the auth router go back.
 */
package ru.evtatia.sdk.auth.loading.presentation

import ru.evtatia.sdk.auth.router.auth.AuthRouter

internal class LoadingBackAction(
    private val router: AuthRouter
) : () -> Unit {

    override fun invoke() {
        router.back()
    }
}
