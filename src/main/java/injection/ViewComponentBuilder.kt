package injection

import app.di2.AppComponent
import com.gartavio.womancalendar.dayinfo.ui.DayInfoView

/**
 * Builds the injector of DayInfoView from the app component and a ViewModule. The app component
 * is required; the module is created when not set. Nothing is scoped: every inject call builds a
 * new presenter and new use cases.
 */
class ViewComponentBuilder private constructor() {

    private var appComponent: AppComponent? = null
    private var module: ViewModule? = null

    fun appComponent(appComponent: AppComponent): ViewComponentBuilder {
        this.appComponent = appComponent
        return this
    }

    fun module(module: ViewModule): ViewComponentBuilder {
        this.module = module
        return this
    }

    fun build(): DayInfoViewInjector {
        val appComponent = checkNotNull(appComponent) { "AppComponent must be set" }
        return Injector(module ?: ViewModule(), appComponent)
    }

    private class Injector(
        private val module: ViewModule,
        private val appComponent: AppComponent,
    ) : DayInfoViewInjector {

        override fun inject(view: DayInfoView) {
            view.ordinalsFormatter = module.provideOrdinalFormatter()
            view.presenter = module.providePresenter(
                module.providePredictionFlowUseCase(appComponent.getRemindersRepository()),
                module.provideGetAllNotesForDayUseCase(
                    appComponent.getInsightsRepository(),
                    appComponent.getPushService(),
                    appComponent.getReminderService(),
                    appComponent.getDiagnosticsRepository()
                ),
                appComponent.getCycleUseCase(),
                appComponent.getTrackEventUseCase(),
                module.provideGetForecastForDateUseCase(appComponent.getKeyValueStorage()),
                appComponent.getGetProfileUseCase()
            )
        }
    }

    companion object {
        @JvmStatic
        fun builder(): ViewComponentBuilder = ViewComponentBuilder()
    }
}
