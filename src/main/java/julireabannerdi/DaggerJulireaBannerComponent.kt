package julireabannerdi

import app.di2.AppComponent
import com.gartavio.womancalendar.banners.items.julirea.ui.JulireaBannerView

/**
 * Builds the injector of JulireaBannerView from the app component and a JulireaBannerModule. The app component is
 * required; the module is created when not set.
 */
class DaggerJulireaBannerComponent private constructor() {

    private var appComponent: AppComponent? = null
    private var module: JulireaBannerModule? = null

    fun appComponent(appComponent: AppComponent): DaggerJulireaBannerComponent {
        this.appComponent = appComponent
        return this
    }

    fun julireaBannerModule(module: JulireaBannerModule): DaggerJulireaBannerComponent {
        this.module = module
        return this
    }

    fun build(): DaggerJulireaBannerComponent {
        checkNotNull(appComponent) { "AppComponent must be set" }
        if (module == null) module = JulireaBannerModule()
        return this
    }

    fun inject(julireaBannerView: JulireaBannerView) {
        julireaBannerView.presenter = module!!.provideJulireaPresenter(appComponent!!.getTrackEventUseCase())
    }

    companion object {
        @JvmStatic
        fun builder(): DaggerJulireaBannerComponent = DaggerJulireaBannerComponent()
    }
}
