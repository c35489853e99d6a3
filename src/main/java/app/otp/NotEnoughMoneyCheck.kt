/*
 * Runs the owner's balance check on the IO dispatcher. When the check returns true, it sends a
 * not-enough-money API error through the reducer.
 */
package app.otp

import an0.w2_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import spay.sdk.domain.model.response.ErrorEntity

class NotEnoughMoneyCheck(private val scope: PaymentOwner) {

    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO + w2_2.b(null, 1, null)) {
            scope.balanceChecker.checkEnoughMoney()
        }
        if (result) {
            scope.sPaySdkReducer.send(UiResult(ApiErrorAction(ErrorEntity.NotEnoughMoneyForPayment)))
        }
    }
}
