// Stand-in for the payment SDK's ErrorEntity (the SDK is not served by the registry)
package spay.sdk.domain.model.response

sealed class ErrorEntity {
    object NoInternet : ErrorEntity()
    object AccessDenied : ErrorEntity()
    object BindingBlocked : ErrorEntity()
    object NotEnoughMoneyForPayment : ErrorEntity()
    data class BindingPaymentFailed(val message: String) : ErrorEntity()
}
