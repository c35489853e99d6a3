package t8

import app.di2.AppComponent
import com.gartavio.womancalendar.banners.items.beppy.ui.BeppyBannerView

/**
 * Builds the injector of BeppyBannerView from the app component and a BeppyModule. The app component is
 * required; the module is created when not set.
 */
class BeppyComponent private constructor() {

    private var appComponent: AppComponent? = null
    private var module: BeppyModule? = null

    fun appComponent(appComponent: AppComponent): BeppyComponent {
        this.appComponent = appComponent
        return this
    }

    fun beppyModule(module: BeppyModule): BeppyComponent {
        this.module = module
        return this
    }

    fun build(): BeppyComponent {
        checkNotNull(appComponent) { "AppComponent must be set" }
        if (module == null) module = BeppyModule()
        return this
    }

    fun inject(beppyBannerView: BeppyBannerView) {
        beppyBannerView.presenter = module!!.provideBeppyPresenter(appComponent!!.getTrackEventUseCase())
    }

    companion object {
        @JvmStatic
        fun builder(): BeppyComponent = BeppyComponent()
    }
}
