/*
 * Builds the view model of the sign-in failure screen around a given Failure. It starts in a
 * KnownFailure state whose flag is set only when the failure is a FeatureFailure carrying
 * ErrorContactTechnicalSupport. It then hands the screen's FailureAction values to
 * AuthFinishingFailureBusinessLogic.
 */
package ru.evtatia.sdk.auth.finishing.failure.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import mvi.Out
import mvi.input
import ru.evtatia.sdk.auth.api.model.ErrorContactTechnicalSupport
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.finishing.failure.AuthFinishingFailureBusinessLogic
import ru.evtatia.sdk.auth.finishing.failure.FailureAction
import ru.evtatia.sdk.auth.finishing.failure.FailureEffect
import ru.evtatia.sdk.auth.finishing.failure.FailureType
import ru.evtatia.sdk.auth.finishing.failure.KnownFailure
import ru.evtatia.sdk.march.RuntimeViewModel

class AuthFinishingFailureViewModelFactory(private val failure: Failure) : ViewModelProvider.Factory {

    /**
     * modelClass is never read, so the result is always a RuntimeViewModel; the cast holds only
     * when the caller asks for that class or a supertype of it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RuntimeViewModel<FailureType, FailureAction, FailureEffect>(
            FEATURE_NAME,
            {
                // The safe cast gives null for any failure that is not a FeatureFailure, and null
                // never equals ErrorContactTechnicalSupport, so for example a network Failure
                // yields KnownFailure(false).
                val support = (failure as? FeatureFailure)?.error == ErrorContactTechnicalSupport
                // The initial state is shown at once, and the screen's first action comes back
                // through showState.
                Out(KnownFailure(support)) { input { showState(this.state) } }
            },
            { AuthFinishingFailureBusinessLogic(showState, showEffect) }
        ) as T

    companion object {
        /**
         * Name given to the runtime for this feature.
         */
        private const val FEATURE_NAME = "AuthFinishingFailure"
    }
}
