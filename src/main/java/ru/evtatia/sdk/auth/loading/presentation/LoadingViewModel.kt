/*
 * Runs the loading step as a RuntimeViewModel. It starts in Progress and reduces actions with
 * LoadingBusinessLogic over the given interactor. It also works as a ForcedRegistrationEventSink,
 * so a ForcedRegistrationEffect sent from outside travels the same path as a screen action,
 * opening either a registration or a login process.
 */
package ru.evtatia.sdk.auth.loading.presentation

import kotlinx.coroutines.flow.Flow
import mvi.Out
import mvi.input
import ru.evtatia.sdk.auth.loading.ForcedRegistrationEffect
import ru.evtatia.sdk.auth.loading.LoadingAction
import ru.evtatia.sdk.auth.loading.LoadingBusinessLogic
import ru.evtatia.sdk.auth.loading.LoadingEffect
import ru.evtatia.sdk.auth.loading.LoadingInteractor
import ru.evtatia.sdk.auth.loading.LoadingState
import ru.evtatia.sdk.march.RuntimeViewModel
import viewmodel.ForcedRegistrationEventSink

/** Runs the loading step over [interactor]; the screen sends its actions through [accept]. */
class LoadingViewModel(interactor: LoadingInteractor) :
    RuntimeViewModel<LoadingState, LoadingAction, LoadingEffect>(
        "AuthLoading",
        { Out(LoadingState.Progress) { input { showState(this.state) } } },
        { LoadingBusinessLogic(showState, showEffect, interactor) },
    ),
    ForcedRegistrationEventSink {

    // Exposes the runtime's states under the name the screen collects.
    val state: Flow<LoadingState> get() = states

    fun accept(action: LoadingAction) = handleAction(action)

    // With isForcedRegistration true, the logic goes to Progress and calls
    // createRegistrationProcess; with false, it calls createLoginProcess.
    override suspend fun send(effect: ForcedRegistrationEffect) = accept(effect)
}
