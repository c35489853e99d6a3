package app.viewmodel.factory

import analytics.TrackEventUseCase
import androidx.lifecycle.ViewModel
import app.cycle.interactor.FindDayOfCycleUseCase
import app.cycle.viewmodel.CycleViewModel
import app.onboarding4.GetProfileUseCase
import app.ralsanor.RalsaNorRestrictionSetter
import app.restriction.AddRestrictionActionUseCase
import s5.a_2

class ViewModelFactory(
    private val trackEventUseCase: TrackEventUseCase,
    private val getProfileUseCase: GetProfileUseCase,
    private val findDayOfCycleUseCase: FindDayOfCycleUseCase,
    private val setRateRestrictionsUseCase: RalsaNorRestrictionSetter,
    private val addRestrictionActionUseCase: AddRestrictionActionUseCase
) : (a_2) -> ViewModel {
    /**
     * The extras are ignored. Every call creates a new CycleViewModel, so a caller that needs one
     * shared instance must cache it.
     */
    override fun invoke(extras: a_2): ViewModel {
        return CycleViewModel(
            trackEventUseCase,
            getProfileUseCase,
            findDayOfCycleUseCase,
            setRateRestrictionsUseCase,
            addRestrictionActionUseCase
        )
    }
}
