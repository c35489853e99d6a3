package di

import app.di2.AppComponent
import com.gartavio.womancalendar.banners.items.psypsy.ui.PsyPsyBannerView

/**
 * Builds the injector of PsyPsyBannerView from the app component and a PsyPsyModule. The app component is
 * required; the module is created when not set.
 */
class PsyPsyComponent private constructor() {

    private var appComponent: AppComponent? = null
    private var module: PsyPsyModule? = null

    fun appComponent(appComponent: AppComponent): PsyPsyComponent {
        this.appComponent = appComponent
        return this
    }

    fun module(module: PsyPsyModule): PsyPsyComponent {
        this.module = module
        return this
    }

    fun build(): PsyPsyComponent {
        checkNotNull(appComponent) { "AppComponent must be set" }
        if (module == null) module = PsyPsyModule()
        return this
    }

    fun inject(psyPsyBannerView: PsyPsyBannerView) {
        psyPsyBannerView.presenter = module!!.providePsyPsyPresenter(appComponent!!.getTrackEventUseCase())
    }

    companion object {
        @JvmStatic
        fun builder(): PsyPsyComponent = PsyPsyComponent()
    }
}
