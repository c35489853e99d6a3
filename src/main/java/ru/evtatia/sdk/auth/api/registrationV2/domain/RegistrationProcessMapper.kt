/*
 * Turns each server step into its domain step, keeping only the fields that step uses. The when
 * has no else branch, so a new Step value stops compilation until it is mapped.
 */
package ru.evtatia.sdk.auth.api.registrationV2.domain

import ru.evtatia.sdk.auth.api.registrationV2.api.model.ApiRegistrationProcess

/** Maps the registration process the server answers to the step of the domain. */
internal object RegistrationProcessMapper {

    fun map(process: ApiRegistrationProcess): RegistrationProcess = when (process.step) {
        ApiRegistrationProcess.Step.TWO_FA_CONFIRMATION -> TwoFaConfirmation(process.processId)
        ApiRegistrationProcess.Step.TWO_FA_RECONFIRMATION -> TwoFaReconfirmation(process.processId)
        // requireNotNull throws IllegalArgumentException if the server leaves out any of the three
        // fields this step needs.
        ApiRegistrationProcess.Step.EMAIL_CONFIRMATION -> EmailConfirmation(
            process.processId,
            process.expireAt,
            requireNotNull(process.email),
            requireNotNull(process.secretLength),
            requireNotNull(process.nextResendFrom),
        )
        ApiRegistrationProcess.Step.PASSWORD_CREATION -> PasswordCreation(process.processId, process.expireAt)
    }
}
