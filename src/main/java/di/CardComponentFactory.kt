/*
 * A hand-written builder that wires the symptom-level card view. appComponent and cardModule store
 * their arguments and return the same instance for chaining. build checks that an app component is
 * present and fills in a default CardModule. inject then assigns the view's theme and presenter.
 * The builder object is itself the injector, so its two fields carry the state from configuration
 * to injection.
 */
package di

import app.di2.AppComponent
import com.gartavio.womancalendar.dayinfo.vallaVio.ui.VallaVioCardView

/**
 * Builds the injector of the day panel's VallaVioCardView from the app component and a
 * CardModule. The app component is required; the module is created when not set.
 */
class CardComponentFactory private constructor() {

    private var appComponent: AppComponent? = null
    private var module: CardModule? = null

    fun appComponent(appComponent: AppComponent): CardComponentFactory {
        this.appComponent = appComponent
        return this
    }

    fun cardModule(module: CardModule): CardComponentFactory {
        this.module = module
        return this
    }

    /**
     * Throws IllegalStateException when appComponent was never set, and returns this rather than a
     * new object.
     */
    fun build(): CardComponentFactory {
        checkNotNull(appComponent) { "AppComponent must be set" }
        if (module == null) module = CardModule()
        return this
    }

    fun inject(view: VallaVioCardView) {
        // Both !! need build() to have run first, or both setters to have been called; otherwise
        // inject throws.
        val appComponent = appComponent!!
        val module = module!!
        view.theme = appComponent.getThemeProvider()
        // Each inject call builds a new hormone-level use case from four app component provisions
        // and passes it straight into the presenter.
        view.presenter = module.provideVallaVioCardPresenter(
            appComponent.getGetProfileUseCase(),
            module.provideGetHormoneLevelsUseCase(
                appComponent.getCycleRepository(),
                appComponent.getCyclePredictor(),
                appComponent.getCycleInfoUseCase(),
                appComponent.getCycleUseCase()
            )
        )
    }

    companion object {
        @JvmStatic
        fun builder(): CardComponentFactory = CardComponentFactory()
    }
}
