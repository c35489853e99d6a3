// Stand-in for the payment service's unbind card call (the payment service is a server that can't be had here)
package ru.evtatia.sdk.kassa.payments.unbind.impl

import ru.evtatia.sdk.kassa.payments.model.PaymentException
import ru.evtatia.sdk.kassa.payments.model.PaymentFailure
import ru.evtatia.sdk.kassa.payments.model.Result

/**
 * There is no payment service here: the call fails as unavailable, so no card is unbound.
 */
class UnbindServiceStandIn : UnbindRepository {

    override suspend fun unbindCard(bindingId: String): Result<Unit> =
        PaymentFailure(PaymentException("service_unavailable", "The payment service is not available"))
}
