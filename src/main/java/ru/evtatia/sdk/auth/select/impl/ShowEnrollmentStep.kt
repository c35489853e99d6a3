/*
 * Wraps the enrollment process of an EnrollmentSuccess action in a ShowEnrollmentStep effect and
 * emits it through the business logic.
 */
package ru.evtatia.sdk.auth.select.impl

import ru.evtatia.sdk.auth.select.SelectAccount

internal class ShowEnrollmentStep(
    private val logic: SelectAccountBusinessLogic,
    private val action: SelectAccount.Action
) {

    suspend fun execute() {
        // This local shadows the property with the narrowed type.
        val action = action as SelectAccount.Action.EnrollmentSuccess
        val effect = SelectAccount.Effect.ShowEnrollmentStep(action.enrollmentProcess)
        logic.showEffect(effect)
    }
}
