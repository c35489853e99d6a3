package app.di2

import analytics.TrackEventUseCase
import android.os.Build
import app.onboarding4.GetProfileUseCase
import app.onboarding4.RequestPriceGroupAction
import app.onboarding4.SaveProfileUseCase
import com.gartavio.womancalendar.data.profile.RemotePriceGroupRepository
import dagger.Module
import dagger.Provides
import data.network.ApiService
import onboarding7.PriceGroupService
import storage.Storage

/**
 * The two providers of app.module.di.AppUseCaseModule (kept out of the build) that the onboarding
 * calculation step needs: the price group request and the back-end service it asks.
 */
@Module
class CalculationStepModule {

    @Provides
    fun providePriceGroupService(
        apiService: ApiService
    ): PriceGroupService {
        return RemotePriceGroupRepository(
            apiService,
            "7.41.0", Build.BRAND, Build.MODEL, "com.example.tracker"
        )
    }

    @Provides
    fun provideRequestPriceGroupUseCase(
        trackEventUseCase: TrackEventUseCase,
        getProfileUseCase: GetProfileUseCase,
        saveProfileUseCase: SaveProfileUseCase,
        priceGroupService: PriceGroupService,
        keyValueStorage: Storage
    ) =
        RequestPriceGroupAction(
            trackEventUseCase,
            getProfileUseCase,
            saveProfileUseCase,
            priceGroupService,
            keyValueStorage
        )
}
