/*
 * Converts the repository's Result for a process id into an entry-point action: success wraps the
 * loaded context, failure wraps the error cast to Failure.
 */
package ru.evtatia.sdk.two_fa.entryPoint.impl

import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint
import ru.evtatia.sdk.two_fa.exception.Failure
import ru.evtatia.sdk.two_fa.repository.AuthRepository

class AuthContextInteractor(private val repository: AuthRepository) : Interactor {

    /**
     * fold handles both branches, so the caller always gets an action back.
     */
    override suspend fun loadAuthContext(processId: String): EntryPoint.Action =
        repository.loadAuthContext(processId).fold(
            onSuccess = { context -> EntryPoint.Action.LoadingContextSuccess(context) },
            onFailure = { error -> EntryPoint.Action.LoadingContextFailed(error as Failure) }
        )
}
