/*
 * Fills in a BasalTemperatureCardView's theme and presenter. Callers chain builder(),
 * appComponent(), optionally appModule(), then build(), and call inject() for each view; build()
 * only checks and defaults, and returns the same instance.
 */
package ec

import app.di2.AppComponent
import com.gartavio.womancalendar.basal.card.ui.BasalTemperatureCardView

/**
 * Builds the injector of BasalTemperatureCardView from the app component and an AppModule. The app component is
 * required; the module is created when not set.
 */
class Injector private constructor() {

    private var appComponent: AppComponent? = null
    private var module: AppModule? = null

    fun appComponent(appComponent: AppComponent): Injector {
        this.appComponent = appComponent
        return this
    }

    fun appModule(module: AppModule): Injector {
        this.module = module
        return this
    }

    /**
     * Throws IllegalStateException when appComponent() was not called; the same object is
     * returned, not a copy.
     */
    fun build(): Injector {
        checkNotNull(appComponent) { "AppComponent must be set" }
        if (module == null) module = AppModule()
        return this
    }

    /**
     * Needs build() first unless both setters ran, otherwise module!! throws; the view gets its
     * theme before its presenter.
     */
    fun inject(basalTemperatureCardView: BasalTemperatureCardView) {
        val appComponent = appComponent!!
        basalTemperatureCardView.theme = appComponent.getThemeProvider()
        basalTemperatureCardView.presenter = module!!.provideBasalTemperatureCardPresenter(
            appComponent.getTrackEventUseCase(),
            appComponent.getKeyValueStorage(),
            appComponent.getGetProfileUseCase(),
            appComponent.getBasalTemperatureDao()
        )
    }

    companion object {
        @JvmStatic
        fun builder(): Injector = Injector()
    }
}
