/*
 * Wraps the password recovery process of a PasswordRecoverySelectAccountSuccess action in a
 * ShowPasswordRecoveryStep effect and emits it. Any other action throws ClassCastException.
 */
package ru.evtatia.sdk.auth.select.impl

import ru.evtatia.sdk.auth.select.SelectAccount

internal class ShowPasswordRecoveryStep(
    private val logic: SelectAccountBusinessLogic,
    private val action: SelectAccount.Action
) {

    suspend fun execute() {
        val action = action as SelectAccount.Action.PasswordRecoverySelectAccountSuccess
        val effect = SelectAccount.Effect.ShowPasswordRecoveryStep(action.passwordRecoveryProcess)
        logic.showEffect(effect)
    }
}
