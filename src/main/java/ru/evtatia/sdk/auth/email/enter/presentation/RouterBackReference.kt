package ru.evtatia.sdk.auth.email.enter.presentation

import ru.evtatia.sdk.auth.router.auth.AuthRouter

/**
 * Reference to go back in router.
 */
internal class RouterBackReference(private val router: AuthRouter) {

    /**
     * Goes back in router.
     */
    operator fun invoke() {
        // Lets the reference be called like a function, for example back().
        router.back()
    }
}
