/*
 * Requests a binding session id and reports each stage through resultSink. A loading result goes
 * out first. Then comes the session id, an error result, or a no-internet action whose retry
 * reruns this whole function. The network request runs only when the PAY_BINDING permission is
 * granted; otherwise an access-denied error is dispatched. Before the request, the session
 * repository's environment is set from the IP URL of the config schema that matches the current
 * stand.
 */
package app.otp

import an0.k0_2
import npi.spay.MissingConfigException
import spay.sdk.domain.model.request.BindingSessionIdRequestBody
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity

internal suspend fun fetchBindingSessionId(
    viewModelDeps: ViewModelDeps,
    requestBodyData: BindingRequestData,
    dispatcher: k0_2
) {
    with(viewModelDeps) {
        resultSink.dispatch(LoadingResult(LoadingData()))
        val permissionGranted = PermissionChecker.isPermissionGranted(permissions, PaymentPermission.PAY_BINDING, null)
        suspend fun requestBindingInfo(): PaymentAction {
            // With no config loaded this throws instead of dispatching an error result.
            val config = configHolder.configResult ?: throw MissingConfigException
            // The schema of the current stand supplies the IP lookup address
            val schema = config.schemas.firstOrNull { it?.stand?.resolveConfigValue() == currentStand }
            sessionRepository.setEnvironment(schema?.getIpUrl?.resolveConfigValue())
            val body = BindingSessionIdRequestBody(
                requestBodyData.serialNumber,
                requestBodyData.paymentToken
            )
            return when (val result = sessionApi.getBindingSessionId(body)) {
                is ContentResponse.Failure -> when
                        (result.error) {
                    is ErrorEntity.NoInternet -> NoInternetAction(RetryAction { fetchBindingSessionId(viewModelDeps, requestBodyData, dispatcher) },)
                    else -> ErrorResult(result.error, false,)
                }
                is ContentResponse.Success -> {
                    SessionIdResult(result.data!!)
                }
            }
        }
        if (permissionGranted) {
            resultSink.dispatch(requestBindingInfo())
        } else {
            resultSink.dispatch(ErrorResult(ErrorEntity.AccessDenied, false,))
        }
    }
}
