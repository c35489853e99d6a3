package app.cards

import app.billing3.BillingRepository
import app.billing3.Purchase2
import app.common.SingleValueUseCase
import com.gartavio.womancalendar.domain.billing.exception.NoPurchaseException
import com.gartavio.womancalendar.domain.common.exception.UseCaseException
import com.gartavio.womancalendar.domain.common.exception.ValidationException
import io.reactivex.Single

/**
 * Returns the first store purchase whose product id is one of the given ids. Fails with a
 * UseCaseException, around NoPurchaseException when there is none, as the paywalls read it.
 */
class GetPurchaseUseCase(
    private val storeService: BillingRepository
) : SingleValueUseCase<List<String>, Purchase2>() {

    public override fun execute(param: List<String>?): Single<Purchase2> {
        val purchase = if (param == null) {
            Single.error(ValidationException("Invalid param"))
        } else {
            storeService.getPurchases()
                .filter { purchase -> purchase.productId in param }
                .firstElement()
                .switchIfEmpty(Single.error(NoPurchaseException()))
        }
        return purchase.onErrorResumeNext { e: Throwable -> Single.error(UseCaseException.wrap(e)) }
    }
}
