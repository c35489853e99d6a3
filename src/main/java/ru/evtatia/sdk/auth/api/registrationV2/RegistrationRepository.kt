/*
 * Wraps the registration HTTP API in suspend calls that return Result values. Each public method
 * builds a request model and calls RegistrationApi with the application user agent, all inside
 * ApiResults.callApi. It folds the reply through three handlers: a success handler maps the
 * returned process through RegistrationProcessMapper, an API error body becomes an exception from
 * ApiResults.toException, and a processing body becomes ProcessingRequestFailure. Every method
 * except initRegistration addresses an existing registration by processId.
 */
package ru.evtatia.sdk.auth.api.registrationV2

import okhttp3.Headers
import ru.evtatia.sdk.auth.api.ApiResults
import ru.evtatia.sdk.auth.api.AuthSource
import ru.evtatia.sdk.auth.api.model.ProcessingRequestFailure
import ru.evtatia.sdk.auth.api.registrationV2.api.RegistrationApi
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationEmailConfirmResponse
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationEmailSetRequest
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationEmailSetResponse
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationInitResponse
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationPasswordSetRequest
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationPhoneConfirmResponse
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationPhoneSetRequest
import ru.evtatia.sdk.auth.api.registrationV2.api.model.ApiOrigin
import ru.evtatia.sdk.auth.api.registrationV2.api.model.RegistrationRequestBase
import ru.evtatia.sdk.auth.api.registrationV2.api.model.RegistrationRequestIdentifier
import ru.evtatia.sdk.auth.api.registrationV2.api.model.RegistrationRequestLoginOauth
import ru.evtatia.sdk.auth.api.registrationV2.domain.IdentifierParams
import ru.evtatia.sdk.auth.api.registrationV2.domain.LoginOauthParams
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationInit
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationInitParams
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcessMapper
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationType
import ru.evtatia.sdk.auth.location.LocationHeaderManager
import ru.evtatia.sdk.core_api.ApiErrorBodyResponse
import ru.evtatia.sdk.core_api.ProcessApiResponseBody

/**
 * The user agent string is sent on every request; locationHeaderManager is read only by
 * acquireAuthorization.
 */
internal class RegistrationRepository(val api: RegistrationApi, private val xApplicationUserAgent: String, val locationHeaderManager: LocationHeaderManager) {

    /**
     * Gives read-only access to the user agent passed at construction.
     */
    val applicationUserAgent: String get() = xApplicationUserAgent

    /**
     * Success is mapped inline with the same logic as the mapSuccess overloads, since no overload
     * here takes the phone-set response type.
     */
    suspend fun setPhone(processId: String, phoneNumber: String, phoneRegion: String): Result<RegistrationProcess> = ApiResults.callApi {
        val request = RegistrationPhoneSetRequest(phoneNumber, phoneRegion)
        api.setPhone(processId, xApplicationUserAgent, request).fold(
            { response, _ -> Result.success(RegistrationProcessMapper.map(response.process)) },
            ::mapApiError,
            ::mapFailure
        )
    }

    suspend fun setEmail(processId: String, email: String): Result<RegistrationProcess> = ApiResults.callApi {
        val request = RegistrationEmailSetRequest(email)
        api.setEmail(processId, xApplicationUserAgent, request).fold(
            ::mapSuccess,
            ::mapApiError,
            ::mapFailure
        )
    }

    /**
     * This is the only call here that also sends a location header, fetched fresh from
     * locationHeaderManager on each call.
     */
    suspend fun acquireAuthorization(processId: String): Result<RegistrationProcess> = ApiResults.callApi {
        api.acquireAuthorization(processId, xApplicationUserAgent, locationHeaderManager.getLocationHeader()).fold(
            { response, _ -> Result.success(RegistrationProcessMapper.map(response.process)) },
            ::mapApiError,
            ::mapFailure
        )
    }

    suspend fun initRegistration(params: RegistrationInitParams): Result<RegistrationInit> = ApiResults.callApi {
        // Exhaustive when over the enum, so adding a RegistrationType value fails to compile until
        // it gets a request type here.
        val type = when (params.type) {
            RegistrationType.LOGIN_OAUTH -> RegistrationRequestBase.Type.LOGIN_OAUTH
            RegistrationType.IDENTIFIER -> RegistrationRequestBase.Type.IDENTIFIER
        }
        // The request subtype is chosen by the params class, not by type: LoginOauthParams sends
        // its login, IdentifierParams sends an origin instead.
        val requestBase: RegistrationRequestBase = when (params) {
            is LoginOauthParams -> RegistrationRequestLoginOauth(type, params.login)
            is IdentifierParams -> {
                // Translates the SDK's AuthSource into the API's origin enum one to one, for
                // example CHECKOUT becomes ApiOrigin.CHECKOUT.
                val origin = when (params.origin) {
                    AuthSource.WALLET -> ApiOrigin.WALLET
                    AuthSource.CHECKOUT -> ApiOrigin.CHECKOUT
                    AuthSource.CORPORATE_BANKING -> ApiOrigin.CORPORATE_BANKING
                }
                RegistrationRequestIdentifier(type, origin)
            }
        }
        // ::mapSuccess resolves to the RegistrationInitResponse overload through the response type
        // of api.initRegistration, which yields RegistrationInit rather than RegistrationProcess.
        api.initRegistration(requestBase, xApplicationUserAgent).fold(
            ::mapSuccess,
            ::mapApiError,
            ::mapFailure
        )
    }

    suspend fun setPassword(processId: String, password: String): Result<RegistrationProcess> = ApiResults.callApi {
        val request = RegistrationPasswordSetRequest(password)
        api.setPassword(processId, xApplicationUserAgent, request).fold(
            { response, _ -> Result.success(RegistrationProcessMapper.map(response.process)) },
            ::mapApiError,
            ::mapFailure
        )
    }

    suspend fun confirmEmail(processId: String): Result<RegistrationProcess> = ApiResults.callApi {
        api.confirmEmail(processId, xApplicationUserAgent).fold(
            ::mapSuccess,
            ::mapApiError,
            ::mapFailure
        )
    }

    suspend fun confirmPhone(processId: String): Result<RegistrationProcess> = ApiResults.callApi {
        api.confirmPhone(processId, xApplicationUserAgent).fold(
            ::mapSuccess,
            ::mapApiError,
            ::mapFailure
        )
    }

    /**
     * The mapSuccess overloads are picked by response type at each fold call site. The headers
     * parameter is there only to match the fold callback shape and is not read.
     */
    private fun mapSuccess(response: RegistrationEmailConfirmResponse, headers: Headers): Result<RegistrationProcess> {
        return Result.success(
            RegistrationProcessMapper.map(response.process)
        )
    }

    private fun mapSuccess(response: RegistrationPhoneConfirmResponse, headers: Headers): Result<RegistrationProcess> {
        return Result.success(
            RegistrationProcessMapper.map(response.process)
        )
    }

    /**
     * Unlike the other overloads, this one also passes the response's tmxSessionId through
     * alongside the mapped process.
     */
    private fun mapSuccess(response: RegistrationInitResponse, headers: Headers): Result<RegistrationInit> {
        return Result.success(
            RegistrationInit(
                RegistrationProcessMapper.map(response.process),
                response.tmxSessionId
            )
        )
    }

    private fun mapSuccess(response: RegistrationEmailSetResponse, headers: Headers): Result<RegistrationProcess> {
        return Result.success(
            RegistrationProcessMapper.map(response.process)
        )
    }

    /**
     * Result<Nothing> is accepted wherever fold expects a Result of the success type, so one
     * handler serves every method.
     */
    private fun mapApiError(body: ApiErrorBodyResponse): Result<Nothing> {
        return Result.failure(ApiResults.toException(body))
    }

    /**
     * Keeps the server's retryAfter value inside the failure exception, so the caller gets it with
     * the error.
     */
    private fun mapFailure(body: ProcessApiResponseBody): Result<Nothing> {
        return Result.failure(ProcessingRequestFailure(body.retryAfter))
    }
}
