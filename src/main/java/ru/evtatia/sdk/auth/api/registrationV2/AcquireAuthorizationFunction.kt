/*
 * Runs one acquire-authorization call for a registration process and turns the three-way API
 * outcome into a Result of the assisted registration flow. execute sends the process id, the
 * repository's user agent and the current location header, then folds the response. A success
 * body's process goes through RegistrationProcessMapper, an error body through
 * ApiResults.mapError, and a processing failure becomes a ProcessingRequestFailure carrying
 * retryAfter.
 */
package ru.evtatia.sdk.auth.api.registrationV2

import okhttp3.Headers
import ru.evtatia.sdk.auth.api.ApiResults
import ru.evtatia.sdk.auth.api.model.ProcessingRequestFailure
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationAuthorizationAcquireResponse
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcessMapper
import ru.evtatia.sdk.core_api.ApiErrorBodyResponse
import ru.evtatia.sdk.core_api.ProcessApiResponseBody

internal class AcquireAuthorizationFunction(
    private val repository: RegistrationRepository,
    private val processId: String,
) {

    fun execute(): Result<RegistrationFlow.AssistRegistrationFlow> {
        // The location header is read from the repository's manager at call time, so each execute
        // sends the value current at that moment.
        val responseBody = repository.api.acquireAuthorization(
            processId = processId,
            applicationUserAgent = repository.applicationUserAgent,
            location = repository.locationHeaderManager.getLocationHeader(),
        )

        val result = responseBody.fold(
            ::mapAcquireSuccess,
            ::mapAcquireError,
            ::mapAcquireFailure,
        )

        return result
    }

    private fun mapAcquireSuccess(
        body: RegistrationAuthorizationAcquireResponse,
        headers: Headers,
    ): Result<RegistrationFlow.AssistRegistrationFlow> {
        return Result.success(
            RegistrationProcessMapper.map(body.process)
        )
    }

    private fun mapAcquireError(body: ApiErrorBodyResponse): Result<RegistrationFlow.AssistRegistrationFlow> {
        return Result.failure(
            ApiResults.mapError(body)
        )
    }

    private fun mapAcquireFailure(body: ProcessApiResponseBody): Result<RegistrationFlow.AssistRegistrationFlow> {
        return Result.failure(
            ProcessingRequestFailure(body.retryAfter)
        )
    }

}
