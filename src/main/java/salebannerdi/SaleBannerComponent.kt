package salebannerdi

import app.di2.AppComponent
import com.gartavio.womancalendar.banners.items.sale.holiday.ui.SaleBannerView

/**
 * Builds the injector of the holiday SaleBannerView from the app component and a
 * SaleBannerModule. The app component is required; the module is created when not set.
 */
class SaleBannerComponent private constructor() {

    private var appComponent: AppComponent? = null
    private var module: SaleBannerModule? = null

    fun appComponent(appComponent: AppComponent): SaleBannerComponent {
        this.appComponent = appComponent
        return this
    }

    fun module(module: SaleBannerModule): SaleBannerComponent {
        this.module = module
        return this
    }

    fun build(): SaleBannerComponent {
        checkNotNull(appComponent) { "AppComponent must be set" }
        if (module == null) module = SaleBannerModule()
        return this
    }

    fun inject(saleBannerView: SaleBannerView) {
        saleBannerView.presenter = module!!.provideSaleBannerPresenter(appComponent!!.getTrackEventUseCase())
    }

    companion object {
        @JvmStatic
        fun builder(): SaleBannerComponent = SaleBannerComponent()
    }
}
