package com.gartavio.womancalendar.paywall.price.di

import analytics.TrackEventUseCase
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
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

    /**
     * PriroTec's payment launchers register on the dialog, which is injected before it is created;
     * its activity is resumed by then, too late to register on.
     */
    @Provides
    fun provideLauncherOwner(dialog: YourPricePayWallDialog): LifecycleOwner = dialog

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
