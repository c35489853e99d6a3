package interactor

import app.common.SingleValueUseCase
import app.onboarding4.GetProfileUseCase
import io.reactivex.Single
import onboarding7.PriceGroup

/**
 * The yearly holiday product for the user's price group. The holiday products are priced with the
 * sale's discount (param) already taken off.
 */
class GetHolidayProductIdUseCase(
    private val getProfileUseCase: GetProfileUseCase
) : SingleValueUseCase<Int, String>() {

    public override fun execute(param: Int?): Single<String> = Single.fromCallable {
        when (getProfileUseCase.execute(null)?.priceGroup ?: PriceGroup.getDefault()) {
            PriceGroup.POOR -> "clover.premium.sub.1y.holiday.0"
            PriceGroup.RICH -> "clover.premium.sub.1y.holiday.1"
        }
    }
}
