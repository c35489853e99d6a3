/*
 * Dagger module for the holiday sale paywall. It binds the activity as the ComponentActivity and
 * builds SyncBillingItemsUseCase from the billing repository and the user use cases. It then
 * assembles HolidayPayWallPresenter from injected use cases plus four helpers that it builds on
 * the spot from those inputs.
 */
package com.gartavio.womancalendar.paywall.holiday.di

import alert.HaveSalePayWallsNewAlertsUseCase
import analytics.TrackEventUseCase
import androidx.activity.ComponentActivity
import app.cards.GetProductsUseCase
import app.cards.GetPurchaseUseCase
import app.cards.PurchaseUseCase2
import app.cards.RestorePurchaseUseCase
import app.cards.SyncBillingItemsUseCase
import app.common.KeyValueStore
import app.offer.EvbeLiaShownTimeSaver
import app.offer.GetEvbeLiaUseCase
import app.onboarding4.GetProfileUseCase
import app.payments.config.PrefsReader
import app.profile.interactor.GetUserUseCase
import app.profile.interactor.UpdateUserUseCase
import com.gartavio.womancalendar.paywall.holiday.mvp.HolidayPayWallPresenter
import com.gartavio.womancalendar.paywall.holiday.ui.HolidayPayWallActivity
import dagger.Module
import dagger.Provides
import holiday.GetHolidayOfferUseCase
import interactor.GetHolidayProductIdUseCase

/**
 * The holiday sale paywall's presenter and the offer use cases it needs; the purchase use cases
 * come from PaywallModule, whose store service works with this activity.
 */
@Module
class HolidayPayWallModule {

    /**
     * Lets any binding that asks for a ComponentActivity receive this paywall's activity.
     */
    @Provides
    fun provideActivity(activity: HolidayPayWallActivity): ComponentActivity = activity

    /**
     * The result feeds providePresenter below. The repository it takes is the app.billing2 one,
     * not the app.billing3 types used elsewhere.
     */
    @Provides
    fun provideSyncBillingItemsUseCase(
        billingService: app.billing2.BillingRepository,
        getUserUseCase: GetUserUseCase,
        updateUserUseCase: UpdateUserUseCase
    ): SyncBillingItemsUseCase = SyncBillingItemsUseCase(billingService, getUserUseCase, updateUserUseCase)

    /**
     * There is no scope annotation, so Dagger calls this for each injection of the presenter. The
     * four helpers built inline are therefore new each time and are shared with no other binding.
     * getProfileUseCase goes both to the presenter and into GetHolidayProductIdUseCase.
     * getEvbeLiaUseCase reaches the presenter only through GetHolidayOfferUseCase, and
     * keyValueStore and remoteConfig only through their wrappers.
     */
    @Provides
    fun providePresenter(
        purchaseUseCase: PurchaseUseCase2,
        restorePurchaseUseCase: RestorePurchaseUseCase,
        getProfileUseCase: GetProfileUseCase,
        trackEventUseCase: TrackEventUseCase,
        getPurchaseUseCase: GetPurchaseUseCase,
        getProductsUseCase: GetProductsUseCase,
        getEvbeLiaUseCase: GetEvbeLiaUseCase,
        syncBillingItemsUseCase: SyncBillingItemsUseCase,
        keyValueStore: KeyValueStore,
        remoteConfig: PrefsReader
    ): HolidayPayWallPresenter = HolidayPayWallPresenter(
        purchaseUseCase,
        restorePurchaseUseCase,
        getProfileUseCase,
        trackEventUseCase,
        getPurchaseUseCase,
        getProductsUseCase,
        GetHolidayOfferUseCase(getEvbeLiaUseCase),
        syncBillingItemsUseCase,
        GetHolidayProductIdUseCase(getProfileUseCase),
        EvbeLiaShownTimeSaver(keyValueStore),
        HaveSalePayWallsNewAlertsUseCase(remoteConfig)
    )
}
