/*
 * Runs the accept-terms step as a RuntimeViewModel named "AcceptTerms". Its first Out starts from
 * ProcessIdleState, and its one input shows that state. The logic that reduces later actions is
 * AcceptTermsBusinessLogic, built from the base's showState and showEffect and the given
 * interactor.
 */
package mvi

import kotlinx.coroutines.flow.Flow
import ru.evtatia.sdk.auth.acceptTerms.AcceptTermsAction
import ru.evtatia.sdk.auth.acceptTerms.AcceptTermsBusinessLogic
import ru.evtatia.sdk.auth.acceptTerms.AcceptTermsEffect
import ru.evtatia.sdk.auth.acceptTerms.AcceptTermsInteractor
import ru.evtatia.sdk.auth.acceptTerms.ProcessIdleState
import ru.evtatia.sdk.auth.acceptTerms.ProcessState
import ru.evtatia.sdk.march.RuntimeViewModel

/** Runs the terms step over [interactor]; the screen sends its events through [handleEvent]. */
class AcceptTermsViewModel(interactor: AcceptTermsInteractor) :
    RuntimeViewModel<ProcessState, AcceptTermsAction, AcceptTermsEffect>(
        "AcceptTerms",
        { Out(ProcessIdleState()) { input { showState(this.state) } } },
        { AcceptTermsBusinessLogic(showState, showEffect, interactor) },
    ) {

    val state: Flow<ProcessState> get() = states

    val errors: Flow<Throwable> get() = exceptions

    // Each action goes straight to the base handleAction, and this returns whatever that call
    // returns.
    fun handleEvent(action: AcceptTermsAction) = handleAction(action)
}
