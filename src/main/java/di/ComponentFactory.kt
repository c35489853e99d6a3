package di

import app.di2.AppComponent
import com.gartavio.womancalendar.banners.items.naturaVita.ui.NaturaVitaBannerView

/**
 * Builds the injector of NaturaVitaBannerView from the app component and a ViewModule. The app component is
 * required; the module is created when not set.
 */
class ComponentFactory private constructor() {

    private var appComponent: AppComponent? = null
    private var module: ViewModule? = null

    fun appComponent(appComponent: AppComponent): ComponentFactory {
        this.appComponent = appComponent
        return this
    }

    fun viewModule(module: ViewModule): ComponentFactory {
        this.module = module
        return this
    }

    fun build(): ComponentFactory {
        checkNotNull(appComponent) { "AppComponent must be set" }
        if (module == null) module = ViewModule()
        return this
    }

    fun inject(naturaVitaBannerView: NaturaVitaBannerView) {
        naturaVitaBannerView.presenter = module!!.provideNaturaVitaPresenter(appComponent!!.getTrackEventUseCase())
    }

    companion object {
        @JvmStatic
        fun builder(): ComponentFactory = ComponentFactory()
    }
}
