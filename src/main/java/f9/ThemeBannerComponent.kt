package f9

import app.di2.AppComponent
import com.gartavio.womancalendar.banners.items.theme.ui.SpecialThemeBannerView

/**
 * Builds the injector of SpecialThemeBannerView from the app component and a ThemeBannerModule. The
 * app component is required; the module is created when not set.
 */
class ThemeBannerComponent private constructor() {

    private var appComponent: AppComponent? = null
    private var module: ThemeBannerModule? = null

    fun appComponent(appComponent: AppComponent): ThemeBannerComponent {
        this.appComponent = appComponent
        return this
    }

    fun module(module: ThemeBannerModule): ThemeBannerComponent {
        this.module = module
        return this
    }

    fun build(): ThemeBannerComponent {
        checkNotNull(appComponent) { "AppComponent must be set" }
        if (module == null) module = ThemeBannerModule()
        return this
    }

    fun inject(specialThemeBannerView: SpecialThemeBannerView) {
        val appComponent = appComponent!!
        specialThemeBannerView.presenter = module!!.provideSpecialThemeBannerPresenter(
            appComponent.getTrackEventUseCase(),
            appComponent.getKeyValueStorage()
        )
    }

    companion object {
        @JvmStatic
        fun builder(): ThemeBannerComponent = ThemeBannerComponent()
    }
}
