/*
 * Picks the yearly and monthly subscription product ids for a pricing group and returns them
 * together as Products in a Single. A null group fails the Single with a ValidationException.
 * Otherwise, one higher-price check decides both ids, so the pair always comes from the same price
 * tier. That check is true only when the paid-traffic use case reports availability and the
 * country code is in COUNTRY_CODES. The POOR ids ignore the check entirely.
 */
package app.cards

import app.common.SingleValueUseCase
import app.dradario.PricingGroup
import app.installation.CountryCodeProvider
import app.paywall2.SubForGaPaidTrafficUseCase
import com.gartavio.womancalendar.domain.common.exception.ValidationException
import io.reactivex.Single

class SubscriptionProductsUseCase(
    private val getCountryCodeUseCase: CountryCodeProvider,
    private val isSubForGaPaidTrafficAvailableUseCase: SubForGaPaidTrafficUseCase
) : SingleValueUseCase<PricingGroup?, Products>() {

    /**
     * A null group produces no product ids; the ValidationException is passed to Single.error instead of
     * falling back to either group.
     */
    override fun execute(param: PricingGroup?): Single<Products> {
        if (param == null) return Single.error(ValidationException("PriceGroup is null"))

        // The price check runs at once when execute is called, before Single.just wraps its result, not
        // when the result is consumed.
        return Single.just(isHigherPriceApplicable())
            .map { shouldApplyHigherPrice ->
                val yearlyProductId = getYearlyProductId(param, shouldApplyHigherPrice)
                // Both lookups receive the same flag. For example, RICH with the flag set gives
                // "notrial.4_1" and "1m.d13", while RICH without it gives "notrial.2" and
                // "1m.4_1".
                val monthlyProductId = getMonthlyProductId(param, shouldApplyHigherPrice)
                Products(yearlyProductId, monthlyProductId)
            }
    }

    private fun getYearlyProductId(
        priceGroup: PricingGroup,
        shouldApplyHigherPrice: Boolean
    ): String {
        return when (priceGroup) {
            PricingGroup.POOR -> "clover.premium.sub.1y.notrial.1"
            PricingGroup.RICH -> if (shouldApplyHigherPrice) "clover.premium.sub.1y.notrial.4_1"
            else "clover.premium.sub.1y.notrial.2"
        }
    }

    private fun getMonthlyProductId(
        priceGroup: PricingGroup,
        shouldApplyHigherPrice: Boolean
    ): String {
        return when (priceGroup) {
            PricingGroup.POOR -> "clover.premium.sub.1m.3"
            PricingGroup.RICH -> if (shouldApplyHigherPrice) "clover.premium.sub.1m.d13"
            else "clover.premium.sub.1m.4_1"
        }
    }

    /**
     * Both conditions must hold, and because && short-circuits, the country lookup is skipped
     * whenever paid traffic is unavailable.
     */
    private fun isHigherPriceApplicable(): Boolean {
        val isSubForGaPaidTrafficAvailable =
            isSubForGaPaidTrafficAvailableUseCase.executeOrDefault(Unit, false)
        // The paid-traffic call passes false as its default. getOrNull turns a failed country
        // lookup into null, which is never in the set, so the lower RICH price is used.
        return isSubForGaPaidTrafficAvailable && COUNTRY_CODES.contains(getCountryCodeUseCase.executeCatching(Unit).getOrNull())
    }

    companion object {
        // Countries where the higher price may apply
        private val COUNTRY_CODES = setOf(
            "KW",
            "GB",
            "DK",
            "US",
            "TR",
            "AE",
            "PL",
            "AU",
            "ID",
            "TW",
            "JP",
            "FR",
            "DE",
            "CZ",
            "BR",
            "GR",
            "IT",
            "SA",
            "RO",
            "CO",
            "ZA",
            "BG",
            "ES",
            "CH",
            "KZ",
            "NL",
            "PH",
            "MX",
            "FI",
            "BY",
            "SE",
            "HU",
            "CA",
            "KR",
            "SK",
            "CL",
            "SI"
        )
    }
}
