/*
 * Declares a Retrofit POST to the create-process endpoint that sends a caller-supplied
 * Authorization header and a request body holding the client id.
 */
package ru.evtatia.sdk.auth.api.oauth

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.Response
import ru.evtatia.sdk.auth.api.oauth.domain.CreateProcessRequestApi

internal interface CreateProcessApi {

    @POST("create-process")
    fun createProcess(@Header("Authorization") token: String, @Body request: CreateProcessRequestApi): Response<CreateProcessSuccessResponse>

}
