// Stands in for the SDK's sign-in server (the registration process calls), which can't be had here:
// a plain stand-in that opens a process and answers each email set with the email confirmation step.
package ru.evtatia.sdk.auth.api

import java.util.UUID
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.registrationV2.domain.EmailConfirmation
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess
import ru.evtatia.sdk.auth.email.enter.EmailEnterInteractor

object SignInServer : EmailEnterInteractor {

    fun createProcess(): String = UUID.randomUUID().toString()

    override suspend fun setEmail(processId: String, email: String): RegistrationProcess =
        EmailConfirmation(processId, OffsetDateTime.now().plusMinutes(10))

    override suspend fun confirmEmail(processId: String): RegistrationProcess =
        EmailConfirmation(processId, OffsetDateTime.now().plusMinutes(10))
}
