package ec

import app.di2.AppComponent
import com.gartavio.womancalendar.basal.card.ui.ZalvoTiaCardView

/**
 * Builds the injector of ZalvoTiaCardView from the app component and an AppModule. The app component is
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

    fun build(): Injector {
        checkNotNull(appComponent) { "AppComponent must be set" }
        if (module == null) module = AppModule()
        return this
    }

    fun inject(zalvoTiaCardView: ZalvoTiaCardView) {
        val appComponent = appComponent!!
        zalvoTiaCardView.theme = appComponent.getThemeProvider()
        zalvoTiaCardView.presenter = module!!.provideZalvoTiaCardPresenter(
            appComponent.getTrackEventUseCase(),
            appComponent.getKeyValueStorage(),
            appComponent.getGetProfileUseCase(),
            appComponent.getZalvoTiaDao()
        )
    }

    companion object {
        @JvmStatic
        fun builder(): Injector = Injector()
    }
}
