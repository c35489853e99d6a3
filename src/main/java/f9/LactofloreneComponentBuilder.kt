package f9

import app.di2.AppComponent
import com.gartavio.womancalendar.banners.items.lactoflorene.ui.LactofloreneBannerView

/**
 * Builds the injector of LactofloreneBannerView from the app component and a LactofloreneModule. The app component is
 * required; the module is created when not set.
 */
class LactofloreneComponentBuilder private constructor() {

    private var appComponent: AppComponent? = null
    private var module: LactofloreneModule? = null

    fun appComponent(appComponent: AppComponent): LactofloreneComponentBuilder {
        this.appComponent = appComponent
        return this
    }

    fun module(module: LactofloreneModule): LactofloreneComponentBuilder {
        this.module = module
        return this
    }

    fun build(): LactofloreneComponentBuilder {
        checkNotNull(appComponent) { "AppComponent must be set" }
        if (module == null) module = LactofloreneModule()
        return this
    }

    fun inject(lactofloreneBannerView: LactofloreneBannerView) {
        lactofloreneBannerView.presenter = module!!.provideLactoferenePresenter(appComponent!!.getTrackEventUseCase())
    }

    companion object {
        @JvmStatic
        fun builder(): LactofloreneComponentBuilder = LactofloreneComponentBuilder()
    }
}
