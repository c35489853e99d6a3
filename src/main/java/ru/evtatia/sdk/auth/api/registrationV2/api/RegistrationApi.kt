/*
 * Declares the Retrofit endpoints of a registration. Init starts a process and answers it with its
 * processId, which each later call puts into its path. The set and confirm calls for phone, email
 * and password, and the authorization acquire call, each answer the process's next step. Every
 * call sends the application's user agent in the X-Application-User-Agent header and returns an
 * ApiResponse of its response type.
 */
package ru.evtatia.sdk.auth.api.registrationV2.api

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationAuthorizationAcquireResponse
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationEmailConfirmResponse
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationEmailSetRequest
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationEmailSetResponse
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationInitResponse
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationPasswordSetRequest
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationPasswordSetResponse
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationPhoneConfirmResponse
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationPhoneSetRequest
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationPhoneSetResponse
import ru.evtatia.sdk.auth.api.registrationV2.api.model.RegistrationRequestBase
import ru.evtatia.sdk.core_api.ApiResponse

/**
 * The registration calls of the sign-in server; each sends the application's user agent.
 */
internal interface RegistrationApi {

    /**
     * This is the only call without a processId: its body, a LOGIN_OAUTH or IDENTIFIER request,
     * chooses how the registration starts, and the answer also carries a tmxSessionId.
     */
    @POST("registration/init")
    fun initRegistration(
        @Body request: RegistrationRequestBase,
        @Header("X-Application-User-Agent") applicationUserAgent: String,
    ): ApiResponse<RegistrationInitResponse>

    /**
     * The body gives the phone number with its region, and {processId} is filled from the
     * processId parameter, URL-encoded by Retrofit.
     */
    @POST("registration/{processId}/phone/set")
    fun setPhone(
        @Path("processId") processId: String,
        @Header("X-Application-User-Agent") applicationUserAgent: String,
        @Body request: RegistrationPhoneSetRequest,
    ): ApiResponse<RegistrationPhoneSetResponse>

    /**
     * Sends no body, only the process in the path and the header.
     */
    @POST("registration/{processId}/phone/confirm")
    fun confirmPhone(
        @Path("processId") processId: String,
        @Header("X-Application-User-Agent") applicationUserAgent: String,
    ): ApiResponse<RegistrationPhoneConfirmResponse>

    /**
     * Sets the email given in the body; an answer of step EMAIL_CONFIRMATION must carry the email,
     * secretLength and nextResendFrom that RegistrationProcessMapper requires.
     */
    @POST("registration/{processId}/email/set")
    fun setEmail(
        @Path("processId") processId: String,
        @Header("X-Application-User-Agent") applicationUserAgent: String,
        @Body request: RegistrationEmailSetRequest,
    ): ApiResponse<RegistrationEmailSetResponse>

    @POST("registration/{processId}/email/confirm")
    fun confirmEmail(
        @Path("processId") processId: String,
        @Header("X-Application-User-Agent") applicationUserAgent: String,
    ): ApiResponse<RegistrationEmailConfirmResponse>

    /**
     * The password travels in the request body of this POST, not in the URL.
     */
    @POST("registration/{processId}/password/set")
    fun setPassword(
        @Path("processId") processId: String,
        @Header("X-Application-User-Agent") applicationUserAgent: String,
        @Body request: RegistrationPasswordSetRequest,
    ): ApiResponse<RegistrationPasswordSetResponse>

    /** A null [location] sends no location header. */
    @POST("registration/{processId}/authorization/acquire")
    fun acquireAuthorization(
        @Path("processId") processId: String,
        @Header("X-Application-User-Agent") applicationUserAgent: String,
        @Header("Location") location: String? = null,
    ): ApiResponse<RegistrationAuthorizationAcquireResponse>
}
