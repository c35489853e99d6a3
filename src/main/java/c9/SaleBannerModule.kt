package c9

import app.di2.AppComponent
import be.GetActiveSaleBannerUseCase
import be.MarkSaleBannerShownUseCase
import com.gartavio.womancalendar.banners.items.sale.mvp.SaleBannerPresenter
import dagger.Module
import dagger.Provides
import sales.ActiveSaleFinder

/**
 * The sale banner view's presenter, from the app component's provisions. The active-sale finder
 * takes no inputs and is made here, as the offer modules make it.
 */
@Module
class SaleBannerModule {
    @Provides
    fun providePresenter(appComponent: AppComponent): SaleBannerPresenter = SaleBannerPresenter(
        appComponent.getTrackEventUseCase(),
        GetActiveSaleBannerUseCase(ActiveSaleFinder(), appComponent.getKeyValueStorage()),
        MarkSaleBannerShownUseCase(appComponent.getKeyValueStorage())
    )
}
