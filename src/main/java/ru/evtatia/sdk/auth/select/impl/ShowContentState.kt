package ru.evtatia.sdk.auth.select.impl

import ru.evtatia.sdk.auth.select.SelectAccount

internal class ShowContentState(
    private val logic: SelectAccountBusinessLogic,
    private val stateHolder: ru.evtatia.sdk.march.i_2.a_2<SelectAccount.State.Content, SelectAccount.Action>
) {

    /**
     * Shows the state stateHolder.c() returns at the moment execute runs.
     */
    suspend fun execute() = logic.showState(stateHolder.c())
}
