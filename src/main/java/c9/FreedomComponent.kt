package c9

import app.di2.AppComponent
import com.gartavio.womancalendar.banners.items.freedom.ui.FreedomBannerView

/**
 * Builds the injector of FreedomBannerView from the app component and a FreedomModule. The app component is
 * required; the module is created when not set.
 */
class FreedomComponent private constructor() {

    private var appComponent: AppComponent? = null
    private var module: FreedomModule? = null

    fun appComponent(appComponent: AppComponent): FreedomComponent {
        this.appComponent = appComponent
        return this
    }

    fun module(module: FreedomModule): FreedomComponent {
        this.module = module
        return this
    }

    fun build(): FreedomComponent {
        checkNotNull(appComponent) { "AppComponent must be set" }
        if (module == null) module = FreedomModule()
        return this
    }

    fun inject(freedomBannerView: FreedomBannerView) {
        freedomBannerView.presenter = module!!.provideFreedomPresenter(appComponent!!.getTrackEventUseCase())
    }

    companion object {
        @JvmStatic
        fun builder(): FreedomComponent = FreedomComponent()
    }
}
