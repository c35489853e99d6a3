package app.cards

import app.billing3.BillingRepository
import app.billing3.InAppProduct
import app.common.SingleValueUseCase
import com.gartavio.womancalendar.domain.common.exception.ValidationException
import io.reactivex.Single

/**
 * Looks up the given product ids in the store and returns the products found, keyed by id.
 */
class GetProductsUseCase(
    private val storeService: BillingRepository
) : SingleValueUseCase<List<String>, Map<String, InAppProduct>>() {

    public override fun execute(param: List<String>?): Single<Map<String, InAppProduct>> {
        if (param == null) {
            return Single.error(ValidationException("Invalid param"))
        }
        return storeService.queryProducts(param)
            .toMap { product -> product.id }
    }
}
