/*
 * Supplies the trial paywall screen's Dagger bindings: the activity itself, bound as its
 * ComponentActivity supertype, and a presenter built from seven injected dependencies passed on in
 * constructor order.
 */
package com.gartavio.womancalendar.paywall.trial.di

import analytics.TrackEventUseCase
import androidx.activity.ComponentActivity
import app.cards.ExtendedSubscriptionOfferProvider
import app.cards.GetProductsUseCase
import app.cards.GetPurchaseUseCase
import app.cards.PurchaseUseCase2
import app.cards.RestorePurchaseUseCase
import app.onboarding4.GetProfileUseCase
import com.gartavio.womancalendar.paywall.trial.mvp.TrialPayWallPresenter
import com.gartavio.womancalendar.paywall.trial.ui.TrialPayWallActivity
import dagger.Module
import dagger.Provides

/**
 * The trial paywall's presenter; the purchase use cases and the offers come from PaywallModule, whose store
 * service works with this activity.
 */
@Module
class TrialPayWallModule {

    /**
     * Requests for a ComponentActivity receive this same TrialPayWallActivity instance, and no new
     * object is created.
     */
    @Provides
    fun provideActivity(activity: TrialPayWallActivity): ComponentActivity = activity

    /**
     * This method has no scope annotation, so Dagger calls it each time a presenter is requested.
     * Every argument comes from the graph and is passed on unchanged.
     */
    @Provides
    fun providePresenter(
        purchaseUseCase: PurchaseUseCase2,
        restorePurchaseUseCase: RestorePurchaseUseCase,
        getProfileUseCase: GetProfileUseCase,
        trackEventUseCase: TrackEventUseCase,
        getProductsUseCase: GetProductsUseCase,
        getPurchaseUseCase: GetPurchaseUseCase,
        getProductGroupUseCase: ExtendedSubscriptionOfferProvider
    ): TrialPayWallPresenter = TrialPayWallPresenter(
        purchaseUseCase,
        restorePurchaseUseCase,
        getProfileUseCase,
        trackEventUseCase,
        getProductsUseCase,
        getPurchaseUseCase,
        getProductGroupUseCase
    )
}
