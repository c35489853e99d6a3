/*
 * Builder that wires the presenter of ExtraPremiumBannerView. The order is builder(),
 * appComponent(), optionally extraPremiumBannerModule(), build(), then inject(). build throws
 * IllegalStateException when no app component was set.
 */
package extrapremiumbannerdi

import app.di2.AppComponent
import com.gartavio.womancalendar.banners.items.extraPremium.ui.ExtraPremiumBannerView

/**
 * Builds the injector of ExtraPremiumBannerView from the app component and an ExtraPremiumBannerModule. The app
 * component is required; the module is created when not set.
 */
class ExtraPremiumBannerComponent private constructor() {

    /**
     * Both fields stay null until set, and inject reads them with !!, so calling inject before
     * build can throw.
     */
    private var appComponent: AppComponent? = null
    private var module: ExtraPremiumBannerModule? = null

    fun appComponent(appComponent: AppComponent): ExtraPremiumBannerComponent {
        this.appComponent = appComponent
        return this
    }

    fun extraPremiumBannerModule(module: ExtraPremiumBannerModule): ExtraPremiumBannerComponent {
        this.module = module
        return this
    }

    fun build(): ExtraPremiumBannerComponent {
        checkNotNull(appComponent) { "AppComponent must be set" }
        if (module == null) module = ExtraPremiumBannerModule()
        return this
    }

    fun inject(extraPremiumBannerView: ExtraPremiumBannerView) {
        // Each call asks the module for a new presenter built from the app component's track-event
        // use case, profile use case and key-value storage.
        extraPremiumBannerView.presenter = module!!.provideExtraPremiumBannerPresenter(
            appComponent!!.getTrackEventUseCase(),
            appComponent!!.getGetProfileUseCase(),
            appComponent!!.getKeyValueStorage(),
        )
    }

    companion object {
        /**
         * JvmStatic lets Java callers write ExtraPremiumBannerComponent.builder().
         */
        @JvmStatic
        fun builder(): ExtraPremiumBannerComponent = ExtraPremiumBannerComponent()
    }
}
