/*
 * Builds the offer "mark shown" use cases from storage and session dependencies, then combines
 * five of them into MarkAllOffersShownUseCase. The module holds no state, so every call constructs
 * a new instance. Callers must build the single-offer markers first, along with
 * SetRenewSaleStatusUseCase from SaleModule, before asking for the combined one.
 */
package app.di2

import banner.check.BannerCacheInvalidator as InvalidateBannerSchemeUseCase
import offer.MarkAllOffersShownUseCase
import offer.MarkAnniversaryPayWallShownUseCase
import offer.MarkEvbeLiaShownUseCase
import offer.MarkPersonalOfferShownUseCase
import offer.MarkTrialCancelledOfferShownUseCase
import renew.SetRenewSaleStatusUseCase
import app.session2.GetSession
import storage.Storage

class OfferModule {
    fun provideMarkAnniversaryPayWallShownUseCase(keyValueStorage: Storage, getSessionUseCase: GetSession): MarkAnniversaryPayWallShownUseCase = MarkAnniversaryPayWallShownUseCase(keyValueStorage = keyValueStorage, getSessionUseCase = getSessionUseCase)

    fun provideMarkEvbeLiaShownUseCase(keyValueStorage: Storage): MarkEvbeLiaShownUseCase = MarkEvbeLiaShownUseCase(keyValueStorage = keyValueStorage)

    /**
     * This is the only combinator here: it takes the renew-sale status setter and the four
     * per-offer markers built by the other providers, and forwards each one by name.
     */
    fun provideMarkAllOffersShownUseCase(setRenewSaleStatusUseCase: SetRenewSaleStatusUseCase, markEvbeLiaShownUseCase: MarkEvbeLiaShownUseCase, markPersonalOfferShownUseCase: MarkPersonalOfferShownUseCase, markAnniversaryPayWallShownUseCase: MarkAnniversaryPayWallShownUseCase, markTrialCancelledOfferShownUseCase: MarkTrialCancelledOfferShownUseCase): MarkAllOffersShownUseCase = MarkAllOffersShownUseCase(setRenewSaleStatusUseCase = setRenewSaleStatusUseCase, markEvbeLiaShownUseCase = markEvbeLiaShownUseCase, markPersonalOfferShownUseCase = markPersonalOfferShownUseCase, markAnniversaryPayWallShownUseCase = markAnniversaryPayWallShownUseCase, markTrialCancelledOfferShownUseCase = markTrialCancelledOfferShownUseCase)

    /**
     * InvalidateBannerSchemeUseCase is the import alias for banner.check.BannerCacheInvalidator,
     * so a BannerCacheInvalidator instance is what gets passed.
     */
    fun provideMarkPersonalOfferShownUseCase(keyValueStorage: Storage, invalidateBannerSchemeUseCase: InvalidateBannerSchemeUseCase): MarkPersonalOfferShownUseCase = MarkPersonalOfferShownUseCase(keyValueStorage = keyValueStorage, invalidateBannerSchemeUseCase = invalidateBannerSchemeUseCase)

    fun provideMarkTrialCancelledOfferShownUseCase(keyValueStorage: Storage): MarkTrialCancelledOfferShownUseCase = MarkTrialCancelledOfferShownUseCase(keyValueStorage = keyValueStorage)
}
