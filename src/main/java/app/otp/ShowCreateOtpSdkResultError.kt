/*
 * An OtpEffect that carries an ErrorEntity and is compared by value as a data class.
 */
package app.otp

import spay.sdk.domain.model.response.ErrorEntity

internal data class ShowCreateOtpSdkResultError(val errorResponse: ErrorEntity) : OtpEffect()
