package ru.evtatia.sdk.kassa.payments.confirmation.alfapay

import nr0.f
import nr0.i
import nr0.o_2

internal class AlfaPayStateReducer(
    private val showState: suspend (AlfaPayState) -> AlfaPayAction,
    private val showEffect: suspend (AlfaPayView.Effect) -> Unit,
    private val source: suspend () -> AlfaPayAction,
    private val alfaPayConfirmationInteractor: AlfaPayInteractor,
    private val confirmationData: String
) : (AlfaPayState, AlfaPayAction) -> o_2<AlfaPayState, AlfaPayAction> {

    /**
     * Each state type has its own reducer below; the when is exhaustive over ContentBlock, Content
     * and Error.
     */
    override fun invoke(state: AlfaPayState, action: AlfaPayAction): o_2<AlfaPayState, AlfaPayAction> =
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

    private fun reduceIdle(state: ContentBlock, action: AlfaPayAction): o_2<AlfaPayState, AlfaPayAction> =
        when (action) {
            is Start -> {
                o_2.c.a<AlfaPayState, AlfaPayAction>(state) {
                    f(source)
                    i { showState(ContentBlock) }
                }
            }

            is LoadAlfaPayInfoSuccess -> {
                // paymentId is kept in Content because StatusRequested later needs it to load the
                // payment status.
                o_2.c.a<AlfaPayState, AlfaPayAction>(
                    Content(action.paymentId)
                ) {
                    f(source)
                    i { showState(Content(action.paymentId)) }
                }
            }

            is LoadAlfaPayInfoFailed -> {
                // Only StatusReceived leads out of Error (see reduceError).
                o_2.c.a<AlfaPayState, AlfaPayAction>(
                    Error(action.throwable)
                ) {
                    f { showState(this.state) }
                }
            }

            is LoadPaymentStatusResult -> {
                // A status result always ends in ContentBlock, whatever the status.
                reducePaymentStatus(action)
            }

            else -> {
                o_2.c.b(state, source)
            }
        }

    // Branches follow the declaration order of PaymentStatus
    private fun reducePaymentStatus(action: LoadPaymentStatusResult): o_2<AlfaPayState, AlfaPayAction> =
        when (action.status.ordinal) {
            // Ordinals 1 and 2 both emit Completed, 3 emits non-invoice loading, and 0 and 4 emit
            // invoice loading. Reordering PaymentStatus silently remaps these, and any ordinal
            // above 4 throws.
            1, 2 -> {
                o_2.c.a<AlfaPayState, AlfaPayAction>(
                    ContentBlock
                ) {
                    i {
                        showEffect(AlfaPayView.Effect.Completed)
                    }
                }
            }

            3 -> {
                o_2.c.a<AlfaPayState, AlfaPayAction>(
                    ContentBlock
                ) {
                    i {
                        showEffect(AlfaPayView.Effect.Loading(isInvoice = false))
                    }
                }
            }

            0, 4 -> {
                o_2.c.a<AlfaPayState, AlfaPayAction>(
                    ContentBlock
                ) {
                    i {
                        showEffect(AlfaPayView.Effect.Loading(isInvoice = true))
                    }
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }

    private fun reduceLoading(state: Content, action: AlfaPayAction): o_2<AlfaPayState, AlfaPayAction> =
        when (action) {
            is Start -> {
                o_2.c.a<AlfaPayState, AlfaPayAction>(
                    state
                ) {
                    f(source)
                    i { showState(ContentBlock) }
                }
            }

            is StatusRequested -> {
                // ContentBlock carries no id, so the status is loaded with paymentId taken from
                // the Content being left.
                o_2.c.a<AlfaPayState, AlfaPayAction>(
                    ContentBlock
                ) {
                    f { showState(this.state) }
                    f { alfaPayConfirmationInteractor.loadPaymentStatus(state.paymentId) }
                }
            }


            is LoadPaymentStatusResult -> {
                // Same mapping as from ContentBlock, so the outcome does not depend on which state
                // received it.
                reducePaymentStatus(action)
            }

            else -> {
                o_2.c.b(state, source)
            }
        }

    private fun reduceError(state: Error, action: AlfaPayAction): o_2<AlfaPayState, AlfaPayAction> =
        when (action) {
            is StatusReceived -> {
                // Reloads the info from the same confirmationData given at construction; any other
                // action leaves Error in place.
                o_2.c.a<AlfaPayState, AlfaPayAction>(
                    ContentBlock
                ) {
                    f { showState(this.state) }
                    f {
                        alfaPayConfirmationInteractor.loadAlfaPayInfo(
                            confirmationData
                        )
                    }

                }
            }

            else -> {
                o_2.c.b(state, source)
            }
        }
}
