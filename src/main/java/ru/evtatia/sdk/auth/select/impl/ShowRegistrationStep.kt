/*
 * Builds a ShowRegistrationStep effect from the registration process of a RegistrationSuccess
 * action and emits it through the business logic. Other action types fail the cast.
 */
package ru.evtatia.sdk.auth.select.impl

import ru.evtatia.sdk.auth.select.SelectAccount

internal class ShowRegistrationStep(
    private val logic: SelectAccountBusinessLogic,
    private val action: SelectAccount.Action
) {

    suspend fun execute() {
        val action = action as SelectAccount.Action.RegistrationSuccess
        val effect = SelectAccount.Effect.ShowRegistrationStep(action.registrationProcess)
        logic.showEffect(effect)
    }
}
