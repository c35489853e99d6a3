/*
 * Turns a CreationExtras bundle into a PromoCodeViewModel by reading a required value from the
 * extras and combining it with the two injected use cases.
 */
package injection

import app.content2.TrackEventUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import settings.promocode.PromoCodeViewModel
import promo5.PromoCodeRedeemUseCase as ApplyPromoCodeUseCase
import promocodedi.promoCodeSourceKey as profileKey

internal class ProfileViewModelFactory(
    private val trackEventUseCase: TrackEventUseCase,
    private val applyPromoCodeUseCase: ApplyPromoCodeUseCase,
) : (CreationExtras) -> ViewModel {
    override fun invoke(extras: CreationExtras): ViewModel {
        // This is promoCodeSourceKey imported under the name profileKey, not the key declared in
        // this package.
        val key = profileKey
        // Throws IllegalStateException naming the key's class when the extras lack the value.
        val profile = checkNotNull(extras[key]) {
            "Missing CreationExtra for key: ${key::class.simpleName} ($key)"
        }
        return PromoCodeViewModel(profile, trackEventUseCase, applyPromoCodeUseCase)
    }
}
