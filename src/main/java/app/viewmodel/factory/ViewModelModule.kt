package app.viewmodel.factory

import analytics.TrackEventUseCase
import androidx.lifecycle.ViewModel
import app.cycle.interactor.FindDayOfCycleUseCase
import app.onboarding4.GetProfileUseCase
import app.ralsanor.RalsaNorRestrictionSetter
import app.restriction.AddRestrictionActionUseCase
import app.session3.SdkSession
import s5.a_2
import storage.Storage

abstract class ViewModelModule {

    companion object {

        /**
         * Each call returns a new ViewModelFactory. The returned function ignores its argument and
         * always builds a CycleViewModel from these use cases.
         */
        fun createFactory(
            trackEventUseCase: TrackEventUseCase,
            getProfileUseCase: GetProfileUseCase,
            findDayOfCycleUseCase: FindDayOfCycleUseCase,
            setRateRestrictionsUseCase: RalsaNorRestrictionSetter,
            addRestrictionActionUseCase: AddRestrictionActionUseCase,
        ): (a_2) -> ViewModel {
            return ViewModelFactory(
                trackEventUseCase = trackEventUseCase,
                getProfileUseCase = getProfileUseCase,
                findDayOfCycleUseCase = findDayOfCycleUseCase,
                setRateRestrictionsUseCase = setRateRestrictionsUseCase,
                addRestrictionActionUseCase = addRestrictionActionUseCase
            )
        }

        /**
         * Storage and session are passed by position, so they must stay in the setter's
         * constructor order.
         */
        fun createSetRateRestrictionsUseCase(
            keyValueStorage: Storage,
            installationService: SdkSession
        ): RalsaNorRestrictionSetter {
            return RalsaNorRestrictionSetter(
                keyValueStorage,
                installationService
            )
        }
    }
}
