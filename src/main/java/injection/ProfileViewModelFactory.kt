package injection

import analytics.TrackEventUseCase
import androidx.lifecycle.ViewModel
import settings.promocode.PromoCodeViewModel
import promocode.ApplyPromoCodeUseCase

internal class ProfileViewModelFactory(
    private val trackEventUseCase: TrackEventUseCase,
    private val applyPromoCodeUseCase: ApplyPromoCodeUseCase,
) : (s5.a_2) -> ViewModel {
    /**
     * Always builds a new PromoCodeViewModel, whatever view model is requested.
     */
    override fun invoke(extras: s5.a_2): ViewModel {
        val key = profileKey
        // Throws IllegalStateException when no Profile is stored under profileKey.
        val profile = checkNotNull(extras.a(key)) {
            "Missing CreationExtra for key: ${key::class.simpleName} ($key)"
        }
        return PromoCodeViewModel(profile, trackEventUseCase, applyPromoCodeUseCase)
    }
}
