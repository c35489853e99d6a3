/*
 * Dagger module for the doubt paywall screen: it binds DoubtPayWallActivity as the
 * ComponentActivity and builds DoubtPayWallPresenter. Unlike the main paywall module, it takes no
 * profile or sale use case and uses a SubscriptionOfferProvider rather than the extended one; all
 * six dependencies pass to the presenter unchanged and in order.
 */
package com.gartavio.womancalendar.paywall.doubt.di

import analytics.TrackEventUseCase
import androidx.activity.ComponentActivity
import app.cards.GetProductsUseCase
import app.cards.GetPurchaseUseCase
import app.cards.PurchaseUseCase2
import app.cards.RestorePurchaseUseCase
import app.cards.SubscriptionOfferProvider
import com.gartavio.womancalendar.paywall.doubt.mvp.DoubtPayWallPresenter
import com.gartavio.womancalendar.paywall.doubt.ui.DoubtPayWallActivity
import dagger.Module
import dagger.Provides

/**
 * The doubt paywall's presenter; the purchase use cases come from PaywallModule, whose store
 * service works with this activity.
 */
@Module
class DoubtPayWallModule {

    @Provides
    fun provideActivity(activity: DoubtPayWallActivity): ComponentActivity = activity

    /**
     * No scope is declared here, so each request gets a new presenter built from the injected use
     * cases.
     */
    @Provides
    fun providePresenter(
        purchaseUseCase: PurchaseUseCase2,
        restorePurchaseUseCase: RestorePurchaseUseCase,
        trackEventUseCase: TrackEventUseCase,
        getPurchaseUseCase: GetPurchaseUseCase,
        getProductsUseCase: GetProductsUseCase,
        getProductGroupUseCase: SubscriptionOfferProvider
    ): DoubtPayWallPresenter = DoubtPayWallPresenter(
        purchaseUseCase,
        restorePurchaseUseCase,
        trackEventUseCase,
        getPurchaseUseCase,
        getProductsUseCase,
        getProductGroupUseCase
    )
}
