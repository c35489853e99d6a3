/*
 * Builds a CycleViewModel from five stored use cases. As a function from CreationExtras it ignores
 * the extras, so each call returns a new instance wired to the same dependencies.
 */
package app.viewmodel.factory

import analytics.TrackEventUseCase
import androidx.lifecycle.ViewModel
import app.cycle4.FindDayOfCycleUseCase
import app.cycle.viewmodel.CycleViewModel
import app.onboarding4.GetProfileUseCase
import app.ralsanor.RateBannerRestrictionSetter
import restriction.AddRestrictionActionUseCase
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The dependencies are kept for the factory's lifetime, so every view model it creates shares
 * these use-case instances.
 */
class ViewModelFactory(
    private val trackEventUseCase: TrackEventUseCase,
    private val getProfileUseCase: GetProfileUseCase,
    private val findDayOfCycleUseCase: FindDayOfCycleUseCase,
    private val setRateRestrictionsUseCase: RateBannerRestrictionSetter,
    private val addRestrictionActionUseCase: AddRestrictionActionUseCase
) : (CreationExtras) -> ViewModel {
    override fun invoke(extras: CreationExtras): ViewModel {
        return CycleViewModel(
            trackEventUseCase,
            getProfileUseCase,
            findDayOfCycleUseCase,
            setRateRestrictionsUseCase,
            addRestrictionActionUseCase
        )
    }
}
