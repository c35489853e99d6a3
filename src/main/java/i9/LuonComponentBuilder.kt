package i9

import app.di2.AppComponent
import com.gartavio.womancalendar.banners.items.luon.ui.LuonBannerView

/**
 * Builds the injector of LuonBannerView from the app component and a LuonModule. The app component is
 * required; the module is created when not set.
 */
class LuonComponentBuilder private constructor() {

    private var appComponent: AppComponent? = null
    private var module: LuonModule? = null

    fun appComponent(appComponent: AppComponent): LuonComponentBuilder {
        this.appComponent = appComponent
        return this
    }

    fun module(module: LuonModule): LuonComponentBuilder {
        this.module = module
        return this
    }

    fun build(): LuonComponentBuilder {
        checkNotNull(appComponent) { "AppComponent must be set" }
        if (module == null) module = LuonModule()
        return this
    }

    fun inject(luonBannerView: LuonBannerView) {
        luonBannerView.presenter = module!!.provideLuonPresenter(appComponent!!.getTrackEventUseCase())
    }

    companion object {
        @JvmStatic
        fun builder(): LuonComponentBuilder = LuonComponentBuilder()
    }
}
