/*
 * Submits a phone number and region for a registration process and converts the API outcome into a
 * Result of the assisted registration flow. execute sends both values in a
 * RegistrationPhoneSetRequest along with the process id and the user agent. The fold maps a
 * success body's process through RegistrationProcessMapper, an error body through
 * ApiResults.mapError, and a processing failure into a ProcessingRequestFailure with its
 * retryAfter value.
 */
package ru.evtatia.sdk.auth.api.registrationV2

import okhttp3.Headers
import ru.evtatia.sdk.auth.api.ApiResults
import ru.evtatia.sdk.auth.api.model.ProcessingRequestFailure
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationPhoneSetRequest
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationPhoneSetResponse
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcessMapper
import ru.evtatia.sdk.core_api.ApiErrorBodyResponse
import ru.evtatia.sdk.core_api.ProcessApiResponseBody

internal class SetPhoneFunction(
    private val repository: RegistrationRepository,
    private val processId: String,
    private val phoneNumber: String,
    private val phoneRegion: String,
) {

    fun execute(): Result<RegistrationFlow.AssistRegistrationFlow> {
        // Number and region travel together in one request body, and, as with the password call,
        // no location header is sent.
        val responseBody = repository.api.setPhone(
            processId = processId,
            request = RegistrationPhoneSetRequest(
                phoneNumber = phoneNumber,
                phoneRegion = phoneRegion,
            ),
            applicationUserAgent = repository.applicationUserAgent,
        )

        // The fold selects the mapper by outcome kind: success body with headers, error body, or
        // processing failure body.
        val result = responseBody.fold(
            ::mapSetPhoneSuccess,
            ::mapSetPhoneError,
            ::mapSetPhoneFailure,
        )

        return result
    }

    private fun mapSetPhoneSuccess(
        body: RegistrationPhoneSetResponse,
        headers: Headers,
    ): Result<RegistrationFlow.AssistRegistrationFlow> {
        return Result.success(
            RegistrationProcessMapper.map(body.process)
        )
    }

    private fun mapSetPhoneError(body: ApiErrorBodyResponse): Result<RegistrationFlow.AssistRegistrationFlow> {
        return Result.failure(
            ApiResults.mapError(body)
        )
    }

    /**
     * Only retryAfter is taken from the failure body and wrapped in the ProcessingRequestFailure.
     */
    private fun mapSetPhoneFailure(body: ProcessApiResponseBody): Result<RegistrationFlow.AssistRegistrationFlow> {
        return Result.failure(
            ProcessingRequestFailure(body.retryAfter)
        )
    }

}
