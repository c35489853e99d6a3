/*
 * Looks up store product details and returns them keyed by the caller's names rather than by store
 * identity. ProductIdMap holds name-to-identity pairs. Its values go to the repository, and each
 * returned identity is mapped back to its name.
 */
package domain.billing

import javax.inject.Inject
import app.billing.product.BillingRepository
import app.billing.product.ProductIdentity
import app.billing.product.StoreProduct
import com.gartavio.womancalendar.domain.common.exception.ValidationException
import io.reactivex.Single
import storage.ObservableUseCase

class GetProductDetailsUseCase @Inject constructor(

    private val storeService: BillingRepository
) : ObservableUseCase<GetProductDetailsUseCase.ProductIdMap?, Map<String, StoreProduct>>() {

    override fun doExecute(param: ProductIdMap?): Single<Map<String, StoreProduct>> {
        if (param == null) {
            return Single.error(ValidationException("Invalid productIds"))
        }
        // Each emitted pair is an identity with its product; if two pairs resolve to the same
        // name, toMap keeps the later one.
        return storeService.queryProductDetails(param.map { it.value })
            .toMap(
                { pair -> param.getProductId(pair.first) },
                { pair -> pair.second })
    }

    class ProductIdMap : LinkedHashMap<String, ProductIdentity>() {

        /** Builds the reverse map (identifier → product id) on each call. */
        private fun buildReverseMap(): Map<ProductIdentity, String> {
            // If two names share one identity, associate keeps the last name inserted.
            return entries.associate { (key, value) -> value to key }
        }

        fun getProductId(identifier: ProductIdentity): String {
            return buildReverseMap()[identifier]!!
        }

        fun putProduct(key: String, value: ProductIdentity) {
            put(key, value)
        }
    }
}
