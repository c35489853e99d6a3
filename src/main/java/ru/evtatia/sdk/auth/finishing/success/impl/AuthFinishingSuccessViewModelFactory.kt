/*
 * Builds the view model of the sign-in finishing step. The view model starts in Loading and passes
 * the screen's first state to it. It wires the runtime's showState and showEffect, together with
 * the given interactor, into AuthFinishingSuccessBusinessLogic, which reduces every later
 * AcquireEvent.
 */
package ru.evtatia.sdk.auth.finishing.success.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import mvi.Out
import mvi.input
import ru.evtatia.sdk.auth.finishing.success.AcquireEvent
import ru.evtatia.sdk.auth.finishing.success.AuthFinishingSuccessBusinessLogic
import ru.evtatia.sdk.auth.finishing.success.AuthFinishingSuccessEffect
import ru.evtatia.sdk.auth.finishing.success.AuthFinishingSuccessInteractor
import ru.evtatia.sdk.auth.finishing.success.AuthFinishingSuccessState
import ru.evtatia.sdk.march.RuntimeViewModel

class AuthFinishingSuccessViewModelFactory(private val interactor: AuthFinishingSuccessInteractor) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored, so callers must ask for a RuntimeViewModel or a supertype, or the
     * unchecked cast fails when the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RuntimeViewModel<AuthFinishingSuccessState, AcquireEvent, AuthFinishingSuccessEffect>(
            FEATURE_NAME,
            { Out(AuthFinishingSuccessState.Loading) { input { showState(this.state) } } },
            { AuthFinishingSuccessBusinessLogic(showState, showEffect, interactor) }
        ) as T

    companion object {
        /**
         * Name given to the runtime for this feature.
         */
        private const val FEATURE_NAME = "AuthFinishingSuccess"
    }
}
