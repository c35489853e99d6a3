package ru.evtatia.sdk.auth.api.oauth

/**
 * Creates an authorization process of the sign-in server for a client application.
 */
internal interface OauthV2Repository {
    fun createAuthorizationCode(clientId: String): Result<CreateProcessSuccessResponse>
}
