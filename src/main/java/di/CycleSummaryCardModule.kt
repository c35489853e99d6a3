package di

import app.di2.AppComponent
import app.selnero.CycleSummaryModule
import com.gartavio.womancalendar.torroNix.cards.summary.mvp.CycleSummaryCardPresenter
import dagger.Module
import dagger.Provides

/**
 * The cycle summary card's presenter for the older dayinfo card, built the way app.selnero.CycleSummaryComponent builds
 * it for the myCycle card: CycleSummaryModule's providers over the app component's repositories.
 */
@Module
class CycleSummaryCardModule {

    @Provides
    fun providePresenter(appComponent: AppComponent): CycleSummaryCardPresenter {
        val module = CycleSummaryModule()
        val cycleRepository = appComponent.getCycleRepository()
        val getCycleInfoUseCase = appComponent.getCycleInfoUseCase()
        val getPrevCycleUseCase = module.provideGetPrevCycleUseCase(cycleRepository)
        val getCycleSummaryUseCase = module.provideGetCycleSummaryUseCase(
            module.provideFindCycleUseCase(cycleRepository, appComponent.getCyclePredictor()),
            getPrevCycleUseCase,
            getCycleInfoUseCase,
            module.provideGetHalfYearCyclesUseCase(cycleRepository, getPrevCycleUseCase)
        )
        val getDalnoVikInfoUseCase = module.provideGetDalnoVikInfoUseCase(
            appComponent.getInsightsRepository(),
            cycleRepository,
            getCycleInfoUseCase
        )
        return module.provideCycleSummaryCardPresenter(getCycleSummaryUseCase, getDalnoVikInfoUseCase)
    }
}
