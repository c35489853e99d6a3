/*
 * Reduces a state and an action into an Out holding the next state, output that calls showEffect,
 * and where the next action comes from. Both states handle InitAction, DeeplinkReceived and
 * ExitAction. ContentState also moves to LoadingState on NoDeeplinkAction and takes its next
 * action from showState. Any other action goes to Out.skip with the same state and source.
 */
package ru.evtatia.sdk.auth.socialAccounts.esia.impl

import mvi.Out
import mvi.input
import mvi.output
import ru.evtatia.sdk.auth.socialAccounts.esia.ContentState
import ru.evtatia.sdk.auth.socialAccounts.esia.DeeplinkReceived
import ru.evtatia.sdk.auth.socialAccounts.esia.Esia
import ru.evtatia.sdk.auth.socialAccounts.esia.EsiaAction
import ru.evtatia.sdk.auth.socialAccounts.esia.EsiaState
import ru.evtatia.sdk.auth.socialAccounts.esia.EsiaStartEffect
import ru.evtatia.sdk.auth.socialAccounts.esia.ExitAction
import ru.evtatia.sdk.auth.socialAccounts.esia.FinishWithData
import ru.evtatia.sdk.auth.socialAccounts.esia.InitAction
import ru.evtatia.sdk.auth.socialAccounts.esia.LoadingState
import ru.evtatia.sdk.auth.socialAccounts.esia.NoDeeplinkAction
import ru.evtatia.sdk.auth.socialAccounts.esia.ReadyAction

internal class EsiaStore(
    private val showState: suspend (EsiaState) -> EsiaAction,
    private val showEffect: suspend (Esia.Effect) -> Unit,
    private val source: suspend () -> EsiaAction
) : (EsiaState, EsiaAction) -> Out<EsiaState, EsiaAction> {

    override fun invoke(
        state: EsiaState,
        action: EsiaAction
    ): Out<EsiaState, EsiaAction> =
        when (state) {
            is ContentState -> reduceContent(state, action)
            is LoadingState -> reduceLoading(state, action)
        }

    /**
     * Example: ContentState with NoDeeplinkAction gives LoadingState, whose next action comes from
     * showState(LoadingState); ContentState with DeeplinkReceived(u) keeps ContentState and passes
     * FinishWithData(u) to showEffect.
     */
    fun reduceContent(
        state: ContentState,
        action: EsiaAction
    ): Out<EsiaState, EsiaAction> =
        when (action) {
            is InitAction -> Out(state) {
                output { showEffect(EsiaStartEffect) }

                input(source)
            }

            is NoDeeplinkAction -> Out(LoadingState) {
                // the state of the new transition, not the reduced one
                input { showState(this.state) }
            }

            is DeeplinkReceived -> Out(state) {
                output { showEffect(FinishWithData(action.data)) }

                input(source)
            }
            is ExitAction -> Out(state) {
                // ExitAction keeps ContentState and sends ReadyAction through showEffect.
                output { showEffect(ReadyAction) }

                input(source)
            }
            else -> Out.skip(state, source)
        }

    /**
     * In LoadingState a NoDeeplinkAction falls to skip. InitAction returns to ContentState, sends
     * EsiaStartEffect and takes the next action from showState.
     */
    fun reduceLoading(
        state: LoadingState,
        action: EsiaAction
    ): Out<EsiaState, EsiaAction> =
        when (action) {
            is InitAction -> Out(ContentState) {
                output {
                    showEffect(EsiaStartEffect)
                }
                // the state of the new transition, not the reduced one
                input { showState(this.state) }
            }
            is ExitAction -> Out(state) {
                output { showEffect(ReadyAction) }

                input(source)
            }
            is DeeplinkReceived -> Out(state) {
                // As in ContentState, the state is kept and the URI goes out in FinishWithData.
                output { showEffect(FinishWithData(action.data)) }
                input(source)
            }
            else -> Out.skip(state, source)
        }
}
