/*
 * Submits a password for a registration process and converts the API outcome into a Result of the
 * assisted registration flow. execute wraps the password in a RegistrationPasswordSetRequest and
 * sends it with the process id and the user agent. The fold then maps a success body's process
 * through RegistrationProcessMapper, an error body through ApiResults.mapError, and a processing
 * failure into a ProcessingRequestFailure with its retryAfter value.
 */
package ru.evtatia.sdk.auth.api.registrationV2

import okhttp3.Headers
import ru.evtatia.sdk.auth.api.ApiResults
import ru.evtatia.sdk.auth.api.model.ProcessingRequestFailure
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationPasswordSetRequest
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationPasswordSetResponse
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcessMapper
import ru.evtatia.sdk.core_api.ApiErrorBodyResponse
import ru.evtatia.sdk.core_api.ProcessApiResponseBody

internal class SetPasswordFunction(
    private val repository: RegistrationRepository,
    private val processId: String,
    private val password: String,
) {

    fun execute(): Result<RegistrationFlow.AssistRegistrationFlow> {
        // Unlike the acquire-authorization call, this request passes no location header.
        val responseBody = repository.api.setPassword(
            processId = processId,
            request = RegistrationPasswordSetRequest(
                password = password,
            ),
            applicationUserAgent = repository.applicationUserAgent,
        )

        val result = responseBody.fold(
            ::mapSetPasswordSuccess,
            ::mapSetPasswordError,
            ::mapSetPasswordFailure,
        )

        return result
    }

    private fun mapSetPasswordSuccess(
        body: RegistrationPasswordSetResponse,
        headers: Headers,
    ): Result<RegistrationFlow.AssistRegistrationFlow> {
        return Result.success(
            RegistrationProcessMapper.map(body.process)
        )
    }

    private fun mapSetPasswordError(body: ApiErrorBodyResponse): Result<RegistrationFlow.AssistRegistrationFlow> {
        val error = ApiResults.mapError(body)
        return Result.failure(error)
    }

    /**
     * A processing failure carries no process here, so only its retryAfter value is passed on
     * inside the failure.
     */
    private fun mapSetPasswordFailure(body: ProcessApiResponseBody): Result<RegistrationFlow.AssistRegistrationFlow> {
        return Result.failure(
            ProcessingRequestFailure(body.retryAfter)
        )
    }

}
