/*
 * Reads the user profile and picks the yearly and monthly product pair that matches its price
 * group.
 */
package domain.billing

import com.gartavio.womancalendar.domain.common.exception.ValidationException
import io.reactivex.Single
import app.onboarding4.GetProfileUseCase
import onboarding7.PriceGroup
import storage.ObservableUseCase
import subscription.JackpotProductGroup
import subscription.SubscriptionProduct

class ProfilePriceLookup(private val getProfileUseCase: GetProfileUseCase) :
    ObservableUseCase<Void?, JackpotProductGroup>() {

    override fun doExecute(param: Void?): Single<JackpotProductGroup> {
        // The profile is fetched synchronously inside the callable, so it happens on subscription.
        // Any failure from the fetch becomes a validation error, while errors raised later in map
        // are passed through unchanged.
        return Single.fromCallable {
            getProfileUseCase.execute(null)
        }.onErrorResumeNext {
            Single.error(ValidationException("Profile not found"))
        }.map { profile ->
            getProductsForGroup(profile.priceGroup)
        }
    }

    private fun getProductsForGroup(priceGroup: PriceGroup): JackpotProductGroup {
        return when (priceGroup) {
            // The monthly products match PriceGroupMapper for both groups, but the yearly products
            // differ from it.
            PriceGroup.RICH -> JackpotProductGroup(SubscriptionProduct.SUB_1Y_D40, SubscriptionProduct.SUB_1M_D13)
            PriceGroup.POOR -> JackpotProductGroup(SubscriptionProduct.SUB_1Y_NO_TRIAL_SAME_PRICE_3, SubscriptionProduct.SUB_1M_3)
        }
    }
}
