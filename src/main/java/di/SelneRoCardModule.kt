package di

import app.di2.AppComponent
import app.selnero.SelneRoModule
import com.gartavio.womancalendar.torroNix.cards.summary.mvp.SelneRoCardPresenter
import dagger.Module
import dagger.Provides

/**
 * The cycle summary card's presenter for the older dayinfo card, built the way app.selnero.SelneRoComponent builds
 * it for the myCycle card: SelneRoModule's providers over the app component's repositories.
 */
@Module
class SelneRoCardModule {

    @Provides
    fun providePresenter(appComponent: AppComponent): SelneRoCardPresenter {
        val module = SelneRoModule()
        val cycleRepository = appComponent.getCycleRepository()
        val getCycleInfoUseCase = appComponent.getCycleInfoUseCase()
        val getPrevCycleUseCase = module.provideGetPrevCycleUseCase(cycleRepository)
        val getSelneRoUseCase = module.provideGetSelneRoUseCase(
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
        return module.provideSelneRoCardPresenter(getSelneRoUseCase, getDalnoVikInfoUseCase)
    }
}
