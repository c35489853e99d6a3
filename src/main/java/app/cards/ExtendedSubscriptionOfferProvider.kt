/*
 * Picks the three subscription product ids to offer the current user, from the profile's pricing
 * group and, for RICH users, a remote flag combined with the device country. The profile loads
 * first, and any failure there becomes a ValidationException. After that the flag is read, and the
 * country is looked up only when the flag is on. The resulting boolean then selects one of the
 * hard-coded ExtendedProductGroup sets. Failures in the flag or country lookups never error the
 * stream; they fall back to the lower-priced RICH set.
 */
package app.cards

import app.billing2.ExtendedProductGroup
import app.common.SingleValueUseCase
import app.dradario.PricingGroup
import app.dradario.UserProfile
import app.installation.CountryCodeProvider
import app.paywall2.SubForGaPaidTrafficUseCase
import app.profile.interactor.GetUserUseCase
import com.gartavio.womancalendar.domain.common.exception.ValidationException
import io.reactivex.Single

class ExtendedSubscriptionOfferProvider(
    private val getProfileUseCase: GetUserUseCase,
    private val getCountryCodeUseCase: CountryCodeProvider,
    private val isSubForGaPaidTrafficAvailableUseCase: SubForGaPaidTrafficUseCase
) : SingleValueUseCase<Void, ExtendedProductGroup>() {
    /**
     * The flag and country steps run only after a profile has loaded, so a profile failure skips
     * them entirely.
     */
    override fun execute(param: Void?): Single<ExtendedProductGroup> =
        loadProfile()
            .onErrorResumeNext(::profileNotFoundError)
            .flatMap(::resolveOffersForProfile)

    /**
     * fromCallable defers the profile read until subscription and turns a thrown exception into an
     * error signal.
     */
    private fun loadProfile(): Single<UserProfile> =
        Single.fromCallable { getProfileUseCase.execute(null) }

    /**
     * The original throwable is dropped, so every profile failure reaches callers with the same
     * message.
     */
    private fun profileNotFoundError(it: Throwable): Single<UserProfile> =
        Single.error(
            ValidationException("Profile not found")
        )

    private fun resolveOffersForProfile(profile: UserProfile): Single<ExtendedProductGroup> {
        val priceGroup = profile.incomeLevel
        return loadGaPaidTrafficFlag()
            .map { gaPaidTrafficAvailable ->
                createOffers(priceGroup, gaPaidTrafficAvailable)
            }
    }

    /**
     * The when has no else branch, so as an expression it compiles only if RICH and POOR cover
     * every PricingGroup value. POOR ignores the flag.
     */
    private fun createOffers(
        priceGroup: PricingGroup,
        shouldApplyHigherPrice: Boolean
    ): ExtendedProductGroup =
        when (priceGroup) {
            PricingGroup.RICH -> if (shouldApplyHigherPrice) {
                ExtendedProductGroup(
                    discountedSubscriptionId = "clover.premium.sub.1y.d50",
                    subscriptionId = "clover.premium.sub.1y.trial.d50",
                    subscriptionPrice1MId = "clover.premium.sub.1m.d13"
                )
            } else {
                ExtendedProductGroup(
                    discountedSubscriptionId = "clover.premium.sub.1y.notrial.4_1",
                    subscriptionId = "clover.premium.sub.1y.4",
                    subscriptionPrice1MId = "clover.premium.sub.1m.4_1"
                )
            }

            PricingGroup.POOR -> ExtendedProductGroup(
                discountedSubscriptionId = "clover.premium.sub.1y.notrial.3_1",
                subscriptionId = "clover.premium.sub.1y.3",
                subscriptionPrice1MId = "clover.premium.sub.1m.3"
            )
        }

    /**
     * When the flag is false, the country lookup is never made.
     */
    private fun loadGaPaidTrafficFlag(): Single<Boolean> =
        Single.fromCallable(::loadGaPaidTrafficFlagValue)
            .map(::applyGaPaidTrafficCheck)

    /**
     * Passes false as the default, so a failing flag read leads to the non-higher RICH set.
     */
    private fun loadGaPaidTrafficFlagValue(): Boolean =
        isSubForGaPaidTrafficAvailableUseCase.executeOrDefault(Unit, defaultValue = false)

    // The higher price only applies when the flag is on and the user's country is in the list
    private fun applyGaPaidTrafficCheck(shouldCheck: Boolean): Boolean =
        if (!shouldCheck) {
            false
        } else {
            // getOrNull turns a failed lookup into null, which is then treated like an unlisted
            // country. For example, flag on with "US" gives true, while flag on with a lookup
            // error gives false.
            val countryCode = getCountryCodeUseCase.executeCatching(Unit).getOrNull()

            countryCode != null && countryCode in GA_PAID_TRAFFIC_COUNTRY_CODES
        }

    companion object {
        /**
         * Membership is an exact, case-sensitive string match against these upper-case codes, so
         * "us" would not match.
         */
        private val GA_PAID_TRAFFIC_COUNTRY_CODES = setOf(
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
            "SI",
        )
    }
}
