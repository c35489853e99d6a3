/*
 * Retrofit suspend calls to the sdk gateway. Every method except paymentTokenRaw returns a
 * Response, so HTTP error statuses come back as values, and callers must check isSuccessful
 * themselves. The relative paths resolve against the base URL of the Retrofit instance that builds
 * this interface.
 */
package app.otp

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import spay.sdk.data.dto.response.PartsPaymentPlanBnplResponseBodyDto
import spay.sdk.data.dto.response.PaymentOrderResponseBodyDto
import spay.sdk.data.dto.response.PaymentPlanBnplResponseBodyDto
import spay.sdk.data.dto.response.PaymentTokenResponseBodyDto
import spay.sdk.data.dto.response.SdkAuthResponseBodyDto
import spay.sdk.data.dto.response.SessionIdResponseBodyDto
import spay.sdk.data.dto.response.binding.BindingSessionResponseBodyDto
import spay.sdk.data.dto.response.binding.BindingV3SessionResponseBodyDto
import spay.sdk.data.dto.response.binding.CreateBindingOtpResponseBodyDto
import spay.sdk.data.dto.response.binding.PayBindingResponseBodyDto
import spay.sdk.data.dto.response.listOfCards.ListOfCardsResponseBodyDto
import spay.sdk.data.dto.response.otp.ConfirmOtpResponseBodyDto
import spay.sdk.data.dto.response.otp.CreateOtpSdkResponseBodyDto
import spay.sdk.data.dto.response.spasibo.SpasiboBonusesResponseBodyDto
import spay.sdk.domain.model.request.BindingSessionIdRequestBody
import spay.sdk.domain.model.request.BindingV3SessionIdRequestBody
import spay.sdk.domain.model.request.ConfirmBindingOtpRequestBody
import spay.sdk.domain.model.request.ConfirmOtpRequestBody
import spay.sdk.domain.model.request.CreateBindingOtpRequestBody
import spay.sdk.domain.model.request.CreateOtpSdkRequestBody
import spay.sdk.domain.model.request.ListOfCardsRequestBody
import spay.sdk.domain.model.request.PayBindingRequestBody
import spay.sdk.domain.model.request.PayOnlineRequestBody
import spay.sdk.domain.model.request.PaymentBnplPlanRequestBody
import spay.sdk.domain.model.request.PaymentOrderRequestBody
import spay.sdk.domain.model.request.PaymentTokenRequestBody
import spay.sdk.domain.model.request.SdkAuthRequestBody
import spay.sdk.domain.model.request.SessionIdRequestBody
import spay.sdk.domain.model.request.SpasiboBonusesRequestBody

/**
 * Интерфейс API для получения данных из sdk gateway
 */
internal interface SdkGatewayApi {

    /**
     * No request body is sent, and Response<Unit> gives callers only the status and headers.
     */
    @POST("sdk-gateway/v1/revokeTokenSdk")
    suspend fun revokeToken(): Response<Unit>

    /**
     * The session id goes into the query string. The JSON body is left as an untyped map, so
     * callers must read the keys and cast the values themselves.
     */
    @GET("sdk-gateway/v3/checkBinding")
    suspend fun checkBinding(@Query("sessionId") sessionId: String): Response<Map<String, Any>>

    @POST("sdk-gateway/v1/payBinding")
    suspend fun payBinding(@Body payBindingRequestBody: PayBindingRequestBody): Response<Unit>

    /**
     * Takes the same request body as payBinding but calls the v2 path, which returns a parsed
     * PayBindingResponseBodyDto instead of Unit.
     */
    @POST("sdk-gateway/v2/payBinding")
    suspend fun payBindingV2(@Body payBindingRequestBody: PayBindingRequestBody): Response<PayBindingResponseBodyDto>

    @POST("sdk-gateway/v2/payOnline")
    suspend fun payOnline(@Body payOnlineRequestBody: PayOnlineRequestBody): Response<Unit>

    @POST("sdk-gateway/v1/paymentToken")
    suspend fun paymentToken(
        @Body paymentTokenRequestBody: PaymentTokenRequestBody
    ): Response<PaymentTokenResponseBodyDto>

    /**
     * Posts to the same endpoint as paymentToken but declares no return type. Callers therefore
     * see neither the body nor a Response whose status they could check.
     */
    @POST("sdk-gateway/v1/paymentToken")
    suspend fun paymentTokenRaw(@Body paymentTokenRequestBody: PaymentTokenRequestBody)

    @POST("sdk-gateway/v1/listPaymentAccounts")
    suspend fun listPaymentAccounts(
        @Body listOfCardsRequestBody: ListOfCardsRequestBody
    ): Response<ListOfCardsResponseBodyDto>

    /**
     * Takes the same request body and response type as listPaymentAccounts but calls the v3
     * listCards path.
     */
    @POST("sdk-gateway/v3/listCards")
    suspend fun listCards(
        @Body listOfCardsRequestBody: ListOfCardsRequestBody
    ): Response<ListOfCardsResponseBodyDto>

    @POST
    @SdkAuthMarker
    suspend fun sdkAuth(
        @Url url: String,
        @Body sdkAuthRequestBody: SdkAuthRequestBody
    ): Response<SdkAuthResponseBodyDto>

    @POST("sdk-gateway/v1/sessionId")
    suspend fun sessionId(
        @Body sessionIdRequestBody: SessionIdRequestBody
    ): Response<SessionIdResponseBodyDto>

    @POST("sdk-gateway/v1/paymentOrder")
    suspend fun paymentOrder(
        @Body paymentOrderRequestBody: PaymentOrderRequestBody
    ): Response<PaymentOrderResponseBodyDto>

    /**
     * endPointVersion is placed into the path and URL-encoded by Retrofit. For example, "v2" gives
     * sdk-gateway/v2/orderSpasiboBonuses.
     */
    @POST("sdk-gateway/{version}/orderSpasiboBonuses")
    suspend fun orderSpasiboBonuses(
        @Body spasiboBonusesRequestBody: SpasiboBonusesRequestBody,
        @Path("version") endPointVersion: String
    ): Response<SpasiboBonusesResponseBodyDto>

    @POST("sdk-gateway/v2/paymentPlanBnpl")
    suspend fun paymentPlanBnpl(
        @Body paymentBnplPlanRequestBody: PaymentBnplPlanRequestBody
    ): Response<PaymentPlanBnplResponseBodyDto>

    /**
     * Shares PaymentBnplPlanRequestBody with paymentPlanBnpl but returns the parts-payment plan
     * DTO.
     */
    @POST("sdk-gateway/v1/createPaymentPlan")
    suspend fun createPaymentPlan(
        @Body paymentBnplPlanRequestBody: PaymentBnplPlanRequestBody
    ): Response<PartsPaymentPlanBnplResponseBodyDto>

    @POST("sdk-gateway/v3/bindingSession")
    suspend fun bindingSessionV3(
        @Body bindingSessionIdRequestBody: BindingV3SessionIdRequestBody
    ): Response<BindingV3SessionResponseBodyDto>

    /**
     * The v1 binding session has its own request and response types, which cannot be swapped with
     * the bindingSessionV3 types.
     */
    @POST("sdk-gateway/v1/bindingSession")
    suspend fun bindingSession(
        @Body bindingSessionIdRequestBody: BindingSessionIdRequestBody
    ): Response<BindingSessionResponseBodyDto>

    @POST("sdk-gateway/v1/createOtp")
    suspend fun createOtp(
        @Body createOtpSdkRequestBody: CreateOtpSdkRequestBody
    ): Response<CreateOtpSdkResponseBodyDto>

    @POST("sdk-gateway/v1/confirmOtp")
    suspend fun confirmOtp(
        @Body confirmOtpRequestBody: ConfirmOtpRequestBody
    ): Response<ConfirmOtpResponseBodyDto>

    @POST("sdk-gateway/v1/createBindingOtp")
    suspend fun createBindingOtp(
        @Body createBindingOtpRequestBody: CreateBindingOtpRequestBody
    ): Response<CreateBindingOtpResponseBodyDto>

    /**
     * As with revokeToken, the outcome can only be read from the Response status, because the body
     * is Unit.
     */
    @POST("sdk-gateway/v1/confirmBindingOtp")
    suspend fun confirmBindingOtp(
        @Body confirmBindingOtpRequestBody: ConfirmBindingOtpRequestBody
    ): Response<Unit>
}
