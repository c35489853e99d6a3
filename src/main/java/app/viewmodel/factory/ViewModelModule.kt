/*
 * Static builders for the cycle view model factory and the rate restriction setter, reachable
 * through the companion without an instance of the abstract class. createFactory passes its
 * arguments by name to ViewModelFactory and returns it as a plain function type. Callers therefore
 * see only (CreationExtras) -> ViewModel.
 */
package app.viewmodel.factory

import analytics.TrackEventUseCase
import androidx.lifecycle.ViewModel
import app.cycle4.FindDayOfCycleUseCase
import app.onboarding4.GetProfileUseCase
import app.ralsanor.RateBannerRestrictionSetter
import restriction.AddRestrictionActionUseCase
import app.session3.SdkSession
import androidx.lifecycle.viewmodel.CreationExtras
import storage.Storage

abstract class ViewModelModule {

    companion object {

        fun createFactory(
            trackEventUseCase: TrackEventUseCase,
            getProfileUseCase: GetProfileUseCase,
            findDayOfCycleUseCase: FindDayOfCycleUseCase,
            setRateRestrictionsUseCase: RateBannerRestrictionSetter,
            addRestrictionActionUseCase: AddRestrictionActionUseCase,
        ): (CreationExtras) -> ViewModel {
            return ViewModelFactory(
                trackEventUseCase = trackEventUseCase,
                getProfileUseCase = getProfileUseCase,
                findDayOfCycleUseCase = findDayOfCycleUseCase,
                setRateRestrictionsUseCase = setRateRestrictionsUseCase,
                addRestrictionActionUseCase = addRestrictionActionUseCase
            )
        }

        /**
         * The arguments are passed positionally, storage first and then the SDK session, matching
         * the order of the setter's constructor.
         */
        fun createSetRateRestrictionsUseCase(
            keyValueStorage: Storage,
            installationService: SdkSession
        ): RateBannerRestrictionSetter {
            return RateBannerRestrictionSetter(
                keyValueStorage,
                installationService
            )
        }
    }
}
