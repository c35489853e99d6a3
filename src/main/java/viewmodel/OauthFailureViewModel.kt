/*
 * Runs the runtime view model for the social sign-in failure screen. It starts in the Shown state,
 * and each action emits one FailureEffect and shows the unchanged state again.
 */
package viewmodel

import kotlinx.coroutines.flow.Flow
import mvi.Out
import mvi.input
import mvi.output
import ru.evtatia.sdk.auth.oauth.failure.FailureDismissed
import ru.evtatia.sdk.auth.oauth.failure.FailureEffect
import ru.evtatia.sdk.auth.oauth.failure.FailureUiState
import ru.evtatia.sdk.march.RuntimeViewModel

/** Runs the social sign-in failure screen: a dismissed failure leaves the flow through [backEffects]. */
internal class OauthFailureViewModel :
    RuntimeViewModel<FailureUiState, FailureDismissed, FailureEffect>(
        "OauthFailure",
        { Out(FailureUiState.Shown) { input { showState(this.state) } } },
        {
            { state, _ ->
                Out(state) {
                    // The incoming action is not read, so every dismissal, repeated or not, emits
                    // another FailureEffect.
                    output { showEffect(FailureEffect) }
                    input { showState(this.state) }
                }
            }
        },
    ) {

    val state: Flow<FailureUiState> get() = states

    val backEffects: Flow<FailureEffect> get() = effects

    val errorMessages: Flow<Throwable> get() = exceptions

    // Passes the dismissal to the runtime's action handling.
    fun onEvent(event: FailureDismissed) = handleAction(event)
}
