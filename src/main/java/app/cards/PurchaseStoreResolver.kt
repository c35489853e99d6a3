/*
 * Chooses PRIROTEC when the device country code is exactly "RU" and GOOGLE_PLAY for any other
 * code.
 */
package app.cards

import app.billing2.PurchaseStore
import app.installation.CountryCodeProvider
import usecase.SafeUseCase

class PurchaseStoreResolver(
    private val getCountryCodeUseCase: CountryCodeProvider
) : SafeUseCase<Unit, PurchaseStore>() {
    override fun execute(param: Unit): PurchaseStore {
        // getOrThrow rethrows a failed country lookup instead of picking a default store.
        val countryCode = getCountryCodeUseCase.executeCatching(Unit).getOrThrow()
        return if (countryCode == "RU") {
            PurchaseStore.PRIROTEC
        } else {
            PurchaseStore.GOOGLE_PLAY
        }
    }
}
