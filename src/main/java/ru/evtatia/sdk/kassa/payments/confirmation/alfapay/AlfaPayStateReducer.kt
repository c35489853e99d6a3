/*
 * Turns the current AlfaPay confirmation state and an incoming action into the next state plus
 * follow-up work, dispatching first on the state (ContentBlock, Content or Error) and then on the
 * action. Each branch returns an Out holding the new state and a block that registers inputs,
 * which yield later actions from source, showState or the interactor, and outputs such as view
 * effects. A LoadPaymentStatusResult goes through reducePaymentStatus whether it arrives in
 * ContentBlock or Content. From Error only StatusReceived leads anywhere, by re-rendering and
 * calling processPayment with confirmationData.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.alfapay

import mvi.input
import mvi.output
import mvi.Out

internal class AlfaPayStateReducer(
    val showState: suspend (AlfaPayState) -> AlfaPayAction,
    val showEffect: suspend (AlfaPayView.Effect) -> Unit,
    private val source: suspend () -> AlfaPayAction,
    val alfaPayConfirmationInteractor: AlfaPayInteractor,
    val confirmationData: String
) : (AlfaPayState, AlfaPayAction) -> Out<AlfaPayState, AlfaPayAction> {

    /**
     * The when has no else, so it compiles only while it covers every AlfaPayState subtype; a new
     * subtype needs its own branch here.
     */
    override fun invoke(state: AlfaPayState, action: AlfaPayAction): Out<AlfaPayState, AlfaPayAction> =
        when (state) {
            is ContentBlock -> {
                reduceIdle(state, action)
            }

            is Content -> {
                reduceLoading(state, action)
            }

            is Error -> {
                reduceError(state, action)
            }
        }

    private fun reduceIdle(state: ContentBlock, action: AlfaPayAction): Out<AlfaPayState, AlfaPayAction> =
        when (action) {
            is Start -> {
                // Start keeps the current state, keeps reading actions from source and renders
                // ContentBlock.
                Out<AlfaPayState, AlfaPayAction>(state) {
                    input(source)
                    output { showState(ContentBlock) }
                }
            }

            is LoadAlfaPayInfoSuccess -> {
                // Success switches to Content and stores the paymentId, which StatusRequested
                // later hands to awaitFinalResult.
                Out<AlfaPayState, AlfaPayAction>(
                    Content(action.paymentId)
                ) {
                    input(source)
                    output { showState(Content(action.paymentId)) }
                }
            }

            is LoadAlfaPayInfoFailed -> {
                Out<AlfaPayState, AlfaPayAction>(
                    Error(action.throwable)
                ) {
                    // The action returned by showState becomes the next input, so the Error branch
                    // in invoke handles whatever the view sends back.
                    input { showState(this.state) }
                }
            }

            is LoadPaymentStatusResult -> {
                reducePaymentStatus(action)
            }

            is AlfaPayFinished -> {
                // Finishing resets to ContentBlock and emits Completed; no input is registered in
                // this block, so source is not read here.
                Out<AlfaPayState, AlfaPayAction>(
                    ContentBlock
                ) {
                    output {
                        showEffect(AlfaPayView.Effect.Completed)
                    }
                }
            }

            else -> {
                // Any other action leaves the state unchanged and waits on source for the next
                // one.
                Out.skip(state, source)
            }
        }

    // Branches follow the declaration order of PaymentStatus
    private fun reducePaymentStatus(action: LoadPaymentStatusResult): Out<AlfaPayState, AlfaPayAction> =
        when (action.status.ordinal) {
            // Ordinals 1 and 2 end the flow with the Completed effect; in every branch the state
            // becomes ContentBlock.
            1, 2 -> {
                Out<AlfaPayState, AlfaPayAction>(
                    ContentBlock
                ) {
                    output {
                        showEffect(AlfaPayView.Effect.Completed)
                    }
                }
            }

            // Ordinal 3 shows Loading with isInvoice false.
            3 -> {
                Out<AlfaPayState, AlfaPayAction>(
                    ContentBlock
                ) {
                    output {
                        showEffect(AlfaPayView.Effect.Loading(isInvoice = false))
                    }
                }
            }

            // Ordinals 0 and 4 show Loading with isInvoice true; any ordinal of 5 or more reaches
            // the else and throws.
            0, 4 -> {
                Out<AlfaPayState, AlfaPayAction>(
                    ContentBlock
                ) {
                    output {
                        showEffect(AlfaPayView.Effect.Loading(isInvoice = true))
                    }
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }

    private fun reduceLoading(state: Content, action: AlfaPayAction): Out<AlfaPayState, AlfaPayAction> =
        when (action) {
            is Start -> {
                Out<AlfaPayState, AlfaPayAction>(
                    state
                ) {
                    input(source)
                    output { showState(ContentBlock) }
                }
            }

            is StatusRequested -> {
                // Two inputs are queued: the action returned by re-rendering, and the result of
                // waiting on the final status of the paymentId stored in Content.
                Out<AlfaPayState, AlfaPayAction>(
                    ContentBlock
                ) {
                    input { showState(this.state) }
                    input { alfaPayConfirmationInteractor.awaitFinalResult(state.paymentId) }
                }
            }


            is LoadPaymentStatusResult -> {
                reducePaymentStatus(action)
            }

            else -> {
                // Start, StatusRequested and LoadPaymentStatusResult are the only actions that
                // leave Content; everything else is skipped.
                Out.skip(state, source)
            }
        }

    private fun reduceError(state: Error, action: AlfaPayAction): Out<AlfaPayState, AlfaPayAction> =
        when (action) {
            is StatusReceived -> {
                // StatusReceived moves to ContentBlock and restarts processing with the
                // confirmationData given to the constructor.
                Out<AlfaPayState, AlfaPayAction>(
                    ContentBlock
                ) {
                    input { showState(this.state) }
                    input {
                        alfaPayConfirmationInteractor.processPayment(
                            confirmationData
                        )
                    }

                }
            }

            else -> {
                Out.skip(state, source)
            }
        }
}
