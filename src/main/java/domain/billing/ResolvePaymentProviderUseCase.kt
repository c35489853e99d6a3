/*
 * Picks the purchase store from the device country code: "RU" selects PRIROTEC, anything else
 * GOOGLE_PLAY.
 */
package domain.billing

import app.installation.CountryCodeProvider as GetCountryCodeUseCase
import subscription.PurchaseStore
import usecase.ParamUseCase

class ResolvePaymentProviderUseCase(
    private val getCountryCodeUseCase: GetCountryCodeUseCase
) : ParamUseCase<Unit, PurchaseStore>() {

    override fun execute(param: Unit): PurchaseStore {
        // getOrThrow rethrows a lookup failure; the match is case-sensitive.
        val isRu = getCountryCodeUseCase.executeCatching(Unit).getOrThrow() == "RU"
        return if (isRu) PurchaseStore.PRIROTEC else PurchaseStore.GOOGLE_PLAY
    }
}
