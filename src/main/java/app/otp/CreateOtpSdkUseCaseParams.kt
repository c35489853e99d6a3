/*
 * Bundles the authorization, the OTP request body and a timer value that defaults to 45000.
 */
package app.otp

import spay.sdk.domain.model.request.CreateOtpSdkRequestBody

internal data class CreateOtpSdkUseCaseParams(
    val authorization: String,
    val createOtpSdkRequest: CreateOtpSdkRequestBody,
    val timerTime: Long = 45_000L,
)
