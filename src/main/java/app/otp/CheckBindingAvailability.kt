/*
 * Checks whether a binding can be used and turns the result into one payment action for the
 * reducer. A loading screen is shown before the repository call, and the chosen action is sent
 * once that call returns.
 */
package app.otp

import spay.sdk.domain.model.response.BindingCheckResult
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity

internal class CheckBindingAvailability(
    private val dependencies: BindingCheckHandler,
    private val request: CheckBindingEvent,
    private val scope: an0.k0_2,
) {

    suspend operator fun invoke() {
        dependencies.sPaySdkReducer.send(ShowScreen(LoadingScreen()))
        val checkBindingResponse = (dependencies.repository.checkBinding(request.bindingId))
        val paymentAction: PaymentAction = when (checkBindingResponse) {
            is ContentResponse.Failure -> {
                // A missing connection produces a retry action that runs the check again with the
                // same dependencies, request and scope. Any other failure becomes a binding error
                // without an update request.
                if (checkBindingResponse.error is ErrorEntity.NoInternet) {
                    NoInternetAction(RetryAction(RetryBindingCheckBlock(dependencies, request, scope, null)))
                } else {
                    BindingErrorAction(checkBindingResponse.error, false)
                }
            }

            is ContentResponse.Success -> {
                // The data is asserted non-null, so a success with no data throws instead of
                // sending an action.
                when (val data = checkBindingResponse.data!!) {
                    is BindingCheckResult.Available -> BindingAvailableAction
                    is BindingCheckResult.NotAvailable -> {
                        // A blocked card reports BindingBlocked; otherwise a generic
                        // payment-failed error is used. Both pass needUpdateBinding through.
                        if (data.isCardBlocked) BindingErrorAction(ErrorEntity.BindingBlocked, data.needUpdateBinding)
                        else BindingErrorAction(
                            ErrorEntity.BindingPaymentFailed("Deny by check binding result"),
                            data.needUpdateBinding,
                        )
                    }
                }
            }
        }

        // This line runs only if nothing above threw, and it sends the one action chosen above.
        dependencies.sPaySdkReducer.send(paymentAction)
    }
}
