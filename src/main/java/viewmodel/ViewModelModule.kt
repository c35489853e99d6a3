/*
 * Dagger module that provides SetRateRestrictionsUseCase and exposes
 * RateRestrictionsViewModelFactory as a (CreationExtras) -> ViewModel binding, so consumers depend
 * only on the function type.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides
import androidx.lifecycle.viewmodel.CreationExtras
import app.common.KeyValueStore
import app.content2.TrackEventUseCase
import app.cycle4.FindDayOfCycleUseCase
import app.display.SdkSettings
import app.profile.interactor.GetUserUseCase
import app.ralsanor.SetRateRestrictionsUseCase
import restriction.AddRestrictionActionUseCase

@Module
abstract class ViewModelModule {
    companion object {
        /**
         * Unscoped, so Dagger builds a new instance on every request, including the one passed
         * into bindViewModelFactory below.
         */
        @Provides
        fun provideSetRateRestrictionsUseCase(
            keyValueStorage: KeyValueStore,
            installationService: SdkSettings
        ): SetRateRestrictionsUseCase {
            return SetRateRestrictionsUseCase(keyValueStorage, installationService)
        }

        @Provides
        fun bindViewModelFactory(
            trackEventUseCase: TrackEventUseCase,
            getProfileUseCase: GetUserUseCase,
            findDayOfCycleUseCase: FindDayOfCycleUseCase,
            setRateRestrictionsUseCase: SetRateRestrictionsUseCase,
            addRestrictionActionUseCase: AddRestrictionActionUseCase
        ): (CreationExtras) -> @JvmSuppressWildcards ViewModel {
            return RateRestrictionsViewModelFactory(
                trackEventUseCase,
                getProfileUseCase,
                findDayOfCycleUseCase,
                setRateRestrictionsUseCase,
                addRestrictionActionUseCase
            )
        }
    }
}
