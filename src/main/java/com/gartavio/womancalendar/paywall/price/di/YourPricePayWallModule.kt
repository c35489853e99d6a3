package com.gartavio.womancalendar.paywall.price.di

import analytics.TrackEventUseCase
import androidx.activity.ComponentActivity
import app.cards.GetProductsUseCase
import app.cards.GetPurchaseUseCase
import app.cards.PurchaseUseCase2
import app.cards.RestorePurchaseUseCase
import app.onboarding4.GetProfileUseCase
import app.payments.config.PrefsReader
import com.gartavio.womancalendar.paywall.price.mvp.YourPricePayWallPresenter
import com.gartavio.womancalendar.paywall.price.ui.YourPricePayWallDialog
import dagger.Module
import dagger.Provides
import purchase.GetYourPriceProductIdsUseCase

/**
 * The "your price" paywall's presenter; the purchase use cases come from PaywallModule, whose
 * store service works with the activity showing the dialog.
 */
@Module
class YourPricePayWallModule {

    @Provides
    fun provideActivity(dialog: YourPricePayWallDialog): ComponentActivity = dialog.requireActivity()

    @Provides
    fun providePresenter(
        purchaseUseCase: PurchaseUseCase2,
        getProfileUseCase: GetProfileUseCase,
        restorePurchaseUseCase: RestorePurchaseUseCase,
        remoteConfig: PrefsReader,
        trackEventUseCase: TrackEventUseCase,
        getPurchaseUseCase: GetPurchaseUseCase,
        getProductsUseCase: GetProductsUseCase
    ): YourPricePayWallPresenter = YourPricePayWallPresenter(
        purchaseUseCase,
        getProfileUseCase,
        restorePurchaseUseCase,
        GetYourPriceProductIdsUseCase(remoteConfig),
        trackEventUseCase,
        getPurchaseUseCase,
        getProductsUseCase
    )
}
