package ru.evtatia.sdk.two_fa.entryPoint.impl

import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint

/**
 * Loads the context of a confirmation process and turns the outcome into the next action.
 */
interface Interactor {
    suspend fun loadAuthContext(processId: String): EntryPoint.Action
}
