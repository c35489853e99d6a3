package ru.evtatia.sdk.auth.select.impl

import ru.evtatia.sdk.auth.select.SelectAccount

/**
 * What the steps of the account selection screen work with: showing a state (answered by the next
 * action), showing an effect, the source of user actions and the interactor.
 */
internal class SelectAccountBusinessLogic(
    val showState: suspend (SelectAccount.State) -> SelectAccount.Action,
    val showEffect: suspend (SelectAccount.Effect) -> Unit,
    val source: suspend () -> SelectAccount.Action,
    val interactor: SelectAccountInteractor,
)
