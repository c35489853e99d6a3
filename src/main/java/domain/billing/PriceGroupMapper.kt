/*
 * Maps a price group to a yearly and a monthly subscription product, wrapped in Products. A null
 * group fails with a validation error instead of emitting a value.
 */
package domain.billing

import com.gartavio.womancalendar.domain.common.exception.ValidationException
import io.reactivex.Single
import onboarding7.PriceGroup
import storage.ObservableUseCase
import subscription.SubscriptionProduct

class PriceGroupMapper() : ObservableUseCase<PriceGroup, Products>() {

    override fun doExecute(param: PriceGroup?): Single<Products> {
        // Returned as an error Single, so callers see the failure through the stream rather than
        // as a thrown exception.
        if (param == null) {
            return Single.error(ValidationException("PriceGroup is null"))
        }
        // The lookup waits until subscription, and the when expressions cover POOR and RICH
        // without an else branch.
        return Single.fromCallable {
            val subYearlyProduct = getYearlyProduct(param)
            val subMonthlyProduct = getMonthlyProduct(param)
            Products(subYearlyProduct, subMonthlyProduct)
        }
    }

    private fun getMonthlyProduct(priceGroup: PriceGroup): SubscriptionProduct {
        return when(priceGroup) {
            PriceGroup.POOR ->  SubscriptionProduct.SUB_1M_3
            PriceGroup.RICH ->  SubscriptionProduct.SUB_1M_D13
        }
    }

    private fun getYearlyProduct(priceGroup: PriceGroup): SubscriptionProduct {
        return when(priceGroup) {
            PriceGroup.POOR ->  SubscriptionProduct.SUB_1Y_D12
            PriceGroup.RICH ->  SubscriptionProduct.SUB_1Y_NO_TRIAL_SAME_PRICE_4
        }
    }
}
