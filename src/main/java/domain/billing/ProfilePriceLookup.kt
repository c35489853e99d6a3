package domain.billing

import com.gartavio.womancalendar.domain.common.exception.ValidationException
import ki0.s_2
import app.onboarding4.GetProfileUseCase
import onboarding7.PriceGroup
import storage.ObservableUseCase
import subscription.JackpotProductGroup
import subscription.SubscriptionProduct

class ProfilePriceLookup(private val getProfileUseCase: GetProfileUseCase) :
    ObservableUseCase<Void, JackpotProductGroup>() {

    override fun doExecute(param: Void?): s_2<JackpotProductGroup> {
        return s_2.v {
            // The param is ignored, and the profile is requested with a null argument.
            getProfileUseCase.execute(null)
        }.B {
            s_2.n(ValidationException("Profile not found"))
        }.y { profile ->
            getProductsForGroup(profile.priceGroup)
        }
    }

    private fun getProductsForGroup(priceGroup: PriceGroup): JackpotProductGroup {
        // The monthly products match PriceGroupMapper, but the yearly products differ from it for
        // both groups.
        return when (priceGroup) {
            PriceGroup.RICH -> JackpotProductGroup(SubscriptionProduct.SUB_1Y_D40, SubscriptionProduct.SUB_1M_D13)
            PriceGroup.POOR -> JackpotProductGroup(SubscriptionProduct.SUB_1Y_NO_TRIAL_SAME_PRICE_3, SubscriptionProduct.SUB_1M_3)
        }
    }
}
