/*
 * Wraps an API error entity as an action; toString labels it Error.
 */
package app.otp

import spay.sdk.domain.model.response.ErrorEntity

internal data class ApiErrorAction(
    val sPayApiError: ErrorEntity,
) : SaveProfileUseCase() {

    override fun toString(): String = "Error(sPayApiError=$sPayApiError)"
}
