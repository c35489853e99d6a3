/*
 * Dagger module that builds the offer use cases by passing each one its dependencies through its
 * constructor. Each marker object is built on the shared KeyValueStore. One marker also takes the
 * session fetch action, and another also takes the banner cache invalidator.
 * ProcessOfferActionUseCase is assembled from four of these markers plus the sale session updater,
 * so Dagger resolves the markers through the other providers here first. None of the methods
 * carries a scope annotation, so Dagger creates a new instance for every injection request.
 */
package app.di6

import banner.check.BannerCacheInvalidator
import app.common.KeyValueStore
import app.offer.EvbeLiaShownTimeSaver
import app.offer.MarkAnniversaryPayWallShownUseCase
import app.offer.MarkPersonalOfferShownUseCase
import app.offer.MarkTrialCancelledOfferShownUseCase
import app.offer.ProcessOfferActionUseCase
import session.usecase.SessionFetchAction
import dagger.Module
import dagger.Provides
import session3.UpdateSaleSessionUseCase

@Module
class OfferUseCaseModule {

    @Provides
    fun provideMarkAnniversaryPayWallShownUseCase(
        keyValueStorage: KeyValueStore,
        getSessionUseCase: SessionFetchAction
    ): MarkAnniversaryPayWallShownUseCase {
        return MarkAnniversaryPayWallShownUseCase(keyValueStorage, getSessionUseCase)
    }

    @Provides
    fun provideMarkEvbeLiaShownUseCase(
        keyValueStorage: KeyValueStore
    ): EvbeLiaShownTimeSaver {
        return EvbeLiaShownTimeSaver(keyValueStorage)
    }

    /**
     * Four of these parameters are satisfied by the other providers in this module.
     * UpdateSaleSessionUseCase has to be bound somewhere else in the component, or the graph fails
     * to compile.
     */
    @Provides
    fun provideOfferFlagsUseCase(
        setRenewSaleStatusUseCase: UpdateSaleSessionUseCase,
        markEvbeLiaShownUseCase: EvbeLiaShownTimeSaver,
        markPersonalOfferShownUseCase: MarkPersonalOfferShownUseCase,
        markAnniversaryPayWallShownUseCase: MarkAnniversaryPayWallShownUseCase,
        markTrialCancelledOfferShownUseCase: MarkTrialCancelledOfferShownUseCase
    ): ProcessOfferActionUseCase {
        return ProcessOfferActionUseCase(
            setRenewSaleStatusUseCase,
            markEvbeLiaShownUseCase,
            markPersonalOfferShownUseCase,
            markAnniversaryPayWallShownUseCase,
            markTrialCancelledOfferShownUseCase
        )
    }

    /**
     * Unlike the other markers, this one also receives the banner cache invalidator alongside the
     * store.
     */
    @Provides
    fun provideMarkPersonalOfferShownUseCase(
        keyValueStorage: KeyValueStore,
        invalidateBannerSchemeUseCase: BannerCacheInvalidator
    ): MarkPersonalOfferShownUseCase {
        return MarkPersonalOfferShownUseCase(keyValueStorage, invalidateBannerSchemeUseCase)
    }

    @Provides
    fun provideMarkTrialCancelledOfferShownUseCase(
        keyValueStorage: KeyValueStore
    ): MarkTrialCancelledOfferShownUseCase {
        return MarkTrialCancelledOfferShownUseCase(keyValueStorage)
    }
}
