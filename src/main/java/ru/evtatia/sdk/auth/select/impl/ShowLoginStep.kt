/*
 * Turns a SelectAccountSuccess action into a ShowLoginStep effect holding its login process, then
 * emits that effect. Other action types throw on the cast.
 */
package ru.evtatia.sdk.auth.select.impl

import ru.evtatia.sdk.auth.select.SelectAccount

internal class ShowLoginStep(
    private val logic: SelectAccountBusinessLogic,
    private val action: SelectAccount.Action
) {

    suspend fun execute() {
        val action = action as SelectAccount.Action.SelectAccountSuccess
        val effect = SelectAccount.Effect.ShowLoginStep(action.loginProcess)
        logic.showEffect(effect)
    }
}
