package ru.evtatia.sdk.kassa.payments.paymentAuth

import mvi.Out
import mvi.input
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount

/**
 * The payment authorization step: loading while the authorization starts, then its limits or the
 * error; a new AuthRequest starts it again (a retry after an error). Actions are the screen's
 * AuthRequest and the interactor's AuthResult.
 */
internal class PaymentAuthBusinessLogic(
    val showState: suspend (PaymentAuthState) -> Any,
    private val source: suspend () -> Any,
    val interactor: PaymentAuthInteractorImpl,
) : (PaymentAuthState, Any) -> Out<PaymentAuthState, Any> {

    /**
     * The first step: shows loading while the authorization of [amount] starts.
     */
    fun start(amount: Amount, flag: Boolean): Out<PaymentAuthState, Any> {
        val request = AuthRequest(amount, flag)
        return Out(PaymentAuthState.Loading) {
            input { next(PaymentAuthLaunchLambda(this@PaymentAuthBusinessLogic, this)) }
            input { next(AuthStartLambda(this@PaymentAuthBusinessLogic, request)) }
        }
    }

    /**
     * Shows the state and returns the screen's next action.
     */
    suspend fun handleState(state: Any?): Any = showState(state as PaymentAuthState)

    override fun invoke(state: PaymentAuthState, action: Any): Out<PaymentAuthState, Any> =
        when (action) {
            is AuthStarted -> Out(PaymentAuthState.Content(action.data)) {
                input { next(AuthStateCollector(this@PaymentAuthBusinessLogic, this)) }
            }

            is StartError -> Out(PaymentAuthState.Error(action.error)) {
                input { next(AuthStateObserver(this@PaymentAuthBusinessLogic, this)) }
            }

            is AuthRequest -> Out(PaymentAuthState.Loading) {
                input { next(AuthStateObserver(this@PaymentAuthBusinessLogic, this)) }
                if (state is PaymentAuthState.Error) {
                    input { next(AuthRetryLambda(this@PaymentAuthBusinessLogic, action)) }
                } else {
                    input { next(AuthRequestLambda(this@PaymentAuthBusinessLogic, action)) }
                }
            }

            else -> Out.skip(state, source)
        }

    private suspend fun next(step: suspend () -> Any?): Any = checkNotNull(step())
}
