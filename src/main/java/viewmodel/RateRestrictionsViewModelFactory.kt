/*
 * Supplies the rate banner ViewModel as a plain function from CreationExtras, holding the five use
 * cases it needs; ViewModelModule exposes it as that function type.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import banner.rate.RateBannerViewModel
import app.content2.TrackEventUseCase
import app.cycle4.FindDayOfCycleUseCase
import app.profile.interactor.GetUserUseCase
import app.ralsanor.SetRateRestrictionsUseCase
import restriction.AddRestrictionActionUseCase

class RateRestrictionsViewModelFactory(
    private val trackEventUseCase: TrackEventUseCase,
    private val getProfileUseCase: GetUserUseCase,
    private val findDayOfCycleUseCase: FindDayOfCycleUseCase,
    private val setRateRestrictionsUseCase: SetRateRestrictionsUseCase,
    private val addRestrictionActionUseCase: AddRestrictionActionUseCase
) : (CreationExtras) -> ViewModel {

    /**
     * The extras are never read; each call builds a new RateBannerViewModel, passing the held use
     * cases in the constructor's order.
     */
    override fun invoke(extras: CreationExtras): ViewModel {
        return RateBannerViewModel(
            trackEventUseCase,
            getProfileUseCase,
            findDayOfCycleUseCase,
            setRateRestrictionsUseCase,
            addRestrictionActionUseCase
        )
    }
}
