package ru.evtatia.sdk.auth.select.impl

import mvi.Out
import ru.evtatia.sdk.auth.select.SelectAccount

internal class ShowContentState(
    private val logic: SelectAccountBusinessLogic,
    private val stateHolder: Out.UpdateContext<SelectAccount.State.Content, SelectAccount.Action>
) {

    /**
     * Shows the state stateHolder.state returns at the moment execute runs.
     */
    suspend fun execute() = logic.showState(stateHolder.state)
}
