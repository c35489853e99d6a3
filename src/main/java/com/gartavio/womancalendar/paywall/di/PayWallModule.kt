/*
 * Dagger module for the main paywall screen: it exposes PayWallActivity as a ComponentActivity and
 * builds PayWallPresenter from injected use cases. Seven dependencies pass straight through, but
 * the sale use case does not reach the presenter directly; it is wrapped in a new
 * HaveUniversalPayWallUseCase on each providePresenter call.
 */
package com.gartavio.womancalendar.paywall.di

import analytics.TrackEventUseCase
import androidx.activity.ComponentActivity
import app.cards.ExtendedSubscriptionOfferProvider
import app.cards.GetProductsUseCase
import app.cards.GetPurchaseUseCase
import app.cards.PurchaseUseCase2
import app.cards.RestorePurchaseUseCase
import app.onboarding4.GetProfileUseCase
import com.gartavio.womancalendar.paywall.mvp.PayWallPresenter
import com.gartavio.womancalendar.paywall.ui.PayWallActivity
import dagger.Module
import dagger.Provides
import sale.ActiveSaleUseCase
import universalpaywall.HaveUniversalPayWallUseCase

/**
 * The main paywall's presenter; the purchase use cases and the offers come from PaywallModule, whose store
 * service works with this activity.
 */
@Module
class PayWallModule {

    /**
     * Binds the screen as a plain ComponentActivity, so dependencies that ask for a
     * ComponentActivity receive this paywall's activity.
     */
    @Provides
    fun provideActivity(activity: PayWallActivity): ComponentActivity = activity

    @Provides
    fun providePresenter(
        purchaseUseCase: PurchaseUseCase2,
        restorePurchaseUseCase: RestorePurchaseUseCase,
        getProfileUseCase: GetProfileUseCase,
        trackEventUseCase: TrackEventUseCase,
        getPurchaseUseCase: GetPurchaseUseCase,
        getProductsUseCase: GetProductsUseCase,
        getProductGroupUseCase: ExtendedSubscriptionOfferProvider,
        activeSaleUseCase: ActiveSaleUseCase
    ): PayWallPresenter = PayWallPresenter(
        purchaseUseCase,
        restorePurchaseUseCase,
        getProfileUseCase,
        trackEventUseCase,
        getPurchaseUseCase,
        getProductsUseCase,
        getProductGroupUseCase,
        HaveUniversalPayWallUseCase(activeSaleUseCase)
    )
}
