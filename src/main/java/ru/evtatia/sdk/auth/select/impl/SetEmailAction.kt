/*
 * Passes the processType, processId, prefilled email and back-stack flag of a CreateNewAccount
 * action, in that order, to the interactor's setEmail and returns its result. Any other action
 * type makes the cast throw.
 */
package ru.evtatia.sdk.auth.select.impl

import ru.evtatia.sdk.auth.select.SelectAccount

internal class SetEmailAction(
    private val logic: SelectAccountBusinessLogic,
    private val action: SelectAccount.Action
) {

    suspend fun execute() =
        logic.interactor.setEmail(
            (action as SelectAccount.Action.CreateNewAccount).processType,
            (action as SelectAccount.Action.CreateNewAccount).processId,
            (action as SelectAccount.Action.CreateNewAccount).prefilledEmail,
            (action as SelectAccount.Action.CreateNewAccount).addToBackStack
        )
}
