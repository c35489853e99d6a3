/*
 * Requests an authorization code by calling the create-process endpoint with a bearer token, then
 * turns the HTTP response into a Kotlin Result. Any exception raised on the way is converted by
 * ApiExceptionMapper into a failure, so the public method returns a failure instead of throwing.
 */
package ru.evtatia.sdk.auth.api.oauth

import ru.evtatia.sdk.auth.api.ApiExceptionMapper
import ru.evtatia.sdk.auth.api.ApiResults
import ru.evtatia.sdk.auth.api.oauth.domain.CreateProcessRequestApi

internal class OauthV2RepositoryImpl(
    private val api: CreateProcessApi,
    private val getToken: () -> String
) : OauthV2Repository {

    /**
     * The catch also covers exceptions thrown by getToken or by the cast in
     * requestAuthorizationCode.
     */
    override fun createAuthorizationCode(clientId: String): Result<CreateProcessSuccessResponse> = try {
        requestAuthorizationCode(clientId)
    } catch (error: Exception) {
        Result.failure(ApiExceptionMapper.map(error))
    }

    /**
     * getToken is invoked on every request, so a changed token is used without rebuilding the
     * repository.
     */
    private fun softwareToken() = "Bearer ${getToken()}"

    private fun requestAuthorizationCode(clientId: String): Result<CreateProcessSuccessResponse> {
        val result = ApiResults.toResult(api.createProcess(softwareToken(), CreateProcessRequestApi(clientId)))
        return result.fold(
            onSuccess = { Result.success(it as CreateProcessSuccessResponse) },
            onFailure = { Result.failure(it) }
        )
    }

}
