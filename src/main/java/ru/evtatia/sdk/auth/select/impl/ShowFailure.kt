/*
 * Takes the failure from a ShowFailure action and emits it unchanged as a ShowFailure effect
 * through the business logic.
 */
package ru.evtatia.sdk.auth.select.impl

import ru.evtatia.sdk.auth.select.SelectAccount

internal class ShowFailure(
    private val logic: SelectAccountBusinessLogic,
    private val action: SelectAccount.Action
) {

    suspend fun execute() {
        val failure = (action as SelectAccount.Action.ShowFailure).failure
        logic.showEffect(SelectAccount.Effect.ShowFailure(failure))
    }
}
