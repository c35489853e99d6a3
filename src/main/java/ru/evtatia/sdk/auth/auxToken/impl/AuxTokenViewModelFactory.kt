/*
 * Builds the token issue screen's RuntimeViewModel under the feature name "AuxTokenIssue". The
 * first lambda starts the loop at AuxTokenState.Initial and shows it. The second lambda builds
 * AuxTokenBusinessLogic from the runtime's showState and showEffect plus the interactor given to
 * the factory.
 */
package ru.evtatia.sdk.auth.auxToken.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import mvi.Out
import mvi.input
import ru.evtatia.sdk.auth.auxToken.AuxTokenAction
import ru.evtatia.sdk.auth.auxToken.AuxTokenBusinessLogic
import ru.evtatia.sdk.auth.auxToken.AuxTokenEffect
import ru.evtatia.sdk.auth.auxToken.AuxTokenInteractor
import ru.evtatia.sdk.auth.auxToken.AuxTokenState
import ru.evtatia.sdk.march.RuntimeViewModel

/** Makes the token screen's view model; it waits for the screen's first load. */
class AuxTokenViewModelFactory(private val interactor: AuxTokenInteractor) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked because a RuntimeViewModel is returned whatever modelClass asks for. A
     * request for any other class fails only where the result is used as that class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RuntimeViewModel<AuxTokenState, AuxTokenAction, AuxTokenEffect>(
            "AuxTokenIssue",
            { Out(AuxTokenState.Initial) { input { showState(this.state) } } },
            { AuxTokenBusinessLogic(showState, showEffect, interactor) }
        ) as T
}
