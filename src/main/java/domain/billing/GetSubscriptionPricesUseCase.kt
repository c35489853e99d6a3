/*
 * Chooses the three subscription products to offer from the price group stored in the user's
 * profile. The profile is read lazily on subscription, and each price group maps to one fixed
 * product set.
 */
package domain.billing

import app.onboarding4.GetProfileUseCase
import com.gartavio.womancalendar.domain.common.exception.ValidationException
import io.reactivex.Single
import onboarding7.PriceGroup
import onboarding7.Profile
import storage.ObservableUseCase
import subscription.JackpotProductGroupTrial
import subscription.SubscriptionProduct

class GetSubscriptionPricesUseCase(
    private val getProfileUseCase: GetProfileUseCase
) : ObservableUseCase<Void?, JackpotProductGroupTrial>() {

    public override fun doExecute(param: Void?): Single<JackpotProductGroupTrial> {
        return buildPrices(param)
    }

    protected fun buildPrices(param: Void?): Single<JackpotProductGroupTrial> {
        // fromCallable defers the profile read until subscription. Any failure there is replaced
        // by a ValidationException, so the original cause is not passed on.
        return Single.fromCallable { getProfileUseCase.execute(null) }
            .onErrorResumeNext { _: Throwable ->
                Single.error<Profile>(ValidationException("Profile not found"))
            }
            .map { profile -> getPricesForPriceGroup(profile.priceGroup) }
    }

    private fun getPricesForPriceGroup(priceGroup: PriceGroup): JackpotProductGroupTrial {
        // The when has no else, so RICH and POOR cover every PriceGroup value; adding a value
        // makes this fail to compile until it gets a branch.
        return when (priceGroup) {
            PriceGroup.RICH -> {
                JackpotProductGroupTrial(
                    SubscriptionProduct.SUB_1Y_D50,
                    SubscriptionProduct.SUB_1Y_TRIAL_D50,
                    SubscriptionProduct.SUB_1M_D13
                )
            }

            PriceGroup.POOR -> {
                JackpotProductGroupTrial(
                    SubscriptionProduct.SUB_1Y_NO_TRIAL_SAME_PRICE_3,
                    SubscriptionProduct.SUB_1Y_TRIAL_3,
                    SubscriptionProduct.SUB_1M_3
                )
            }
        }
    }
}
