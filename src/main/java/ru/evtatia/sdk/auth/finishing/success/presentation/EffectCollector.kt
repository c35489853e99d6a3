/*
 * Maps each AuthFinishingSuccessEffect to one outcome. A success or error state becomes an
 * AuthRouter navigation call that carries the payload and successRoute. A process state goes to
 * the onEffect callback together with its hasAccess flag.
 */
package ru.evtatia.sdk.auth.finishing.success.presentation

import ru.evtatia.sdk.auth.finishing.success.AuthFinishingSuccessEffect
import ru.evtatia.sdk.auth.finishing.success.AuthFinishingSuccessEffectF
import ru.evtatia.sdk.auth.finishing.success.ErrorState
import ru.evtatia.sdk.auth.finishing.success.ProcessState
import ru.evtatia.sdk.auth.finishing.success.SuccessState
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter

class EffectCollector(
    private val router: AuthRouter,
    private val successRoute: AuthRoute.AuthFinishingSuccess,
    private val onEffect: (effect: AuthFinishingSuccessEffectF, hasAccess: Boolean) -> Unit
) {
    /**
     * onEffect has a plain, non-suspending function type, so for a ProcessState it runs
     * synchronously inside this call.
     */
    suspend fun emit(state: AuthFinishingSuccessEffect) {
        when (state) {
            is SuccessState -> router.navigateToSuccess(state.result, successRoute)
            is ErrorState -> router.navigateToError(state.failure, successRoute)
            is ProcessState -> onEffect(state.effect, state.hasAccess)
        }
    }
}
