// Stands in for the SDK's sign-in server (the registration process calls), which can't be had here:
// a plain stand-in that opens a process, answers each email set with the email confirmation step
// (a 6-character code, a new one after a minute) and each code with the password step; a process
// asked to authorize gets a new access token, and so does each password set (no accounts are kept).
package ru.evtatia.sdk.auth.api

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.registrationV2.domain.EmailConfirmation
import ru.evtatia.sdk.auth.api.registrationV2.domain.PasswordCreation
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess
import ru.evtatia.sdk.auth.email.confirm.EmailConfirmInteractor
import ru.evtatia.sdk.auth.email.enter.EmailEnterInteractor
import ru.evtatia.sdk.auth.finishing.success.AuthFinishingSuccessInteractor
import ru.evtatia.sdk.auth.password.create.PasswordCreateInteractor

object SignInServer : EmailEnterInteractor, EmailConfirmInteractor, AuthFinishingSuccessInteractor, PasswordCreateInteractor {

    private val emails = ConcurrentHashMap<String, String>()

    fun createProcess(): String = UUID.randomUUID().toString()

    override suspend fun setEmail(processId: String, email: String): RegistrationProcess {
        emails[processId] = email
        return emailConfirmation(processId)
    }

    override suspend fun confirmEmail(processId: String): RegistrationProcess = emailConfirmation(processId)

    override suspend fun confirmEmail(processId: String, code: String): RegistrationProcess =
        PasswordCreation(processId, OffsetDateTime.now().plusMinutes(10))

    override suspend fun resendEmailCode(processId: String): RegistrationProcess = emailConfirmation(processId)

    override suspend fun acquireAuthorization(processType: ProcessType, processId: String): String =
        UUID.randomUUID().toString()

    override suspend fun setPassword(processId: String, password: String): String = UUID.randomUUID().toString()

    private fun emailConfirmation(processId: String): RegistrationProcess {
        val now = OffsetDateTime.now()
        return EmailConfirmation(processId, now.plusMinutes(10), emails[processId].orEmpty(), 6, now.plusMinutes(1))
    }
}
