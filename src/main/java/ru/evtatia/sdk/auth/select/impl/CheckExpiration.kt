/*
 * Forwards the processId, expireAt, uid and processType of a SelectAccount action to the
 * interactor's expiration check and returns its result. Any other action type makes the cast throw
 * ClassCastException.
 */
package ru.evtatia.sdk.auth.select.impl

import ru.evtatia.sdk.auth.select.SelectAccount

internal class CheckExpiration(
    private val logic: SelectAccountBusinessLogic,
    private val action: SelectAccount.Action
) {

    suspend fun execute() =
        logic.interactor.checkExpiration(
            (action as SelectAccount.Action.SelectAccount).processId,
            (action as SelectAccount.Action.SelectAccount).expireAt,
            (action as SelectAccount.Action.SelectAccount).uid,
            (action as SelectAccount.Action.SelectAccount).processType
        )
}
