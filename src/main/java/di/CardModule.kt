/*
 * Plain factory methods with no Dagger annotations, called from CardComponentFactory.inject. The
 * hormone-level use case is assembled first, then handed to the presenter together with the
 * profile use case.
 */
package di

import app.cycle3.CycleEntityRepository
import app.cycle3.PredictedCyclesService
import app.cycle4.FindCycleUseCase
import app.cycle4.FindDayOfCycleUseCase
import app.cycle4.GetCycleInfoUseCase
import app.hormones.HormoneLevelsUseCase
import app.onboarding4.GetProfileUseCase
import com.gartavio.womancalendar.dayinfo.vallaVio.mvp.VallaVioCardPresenter

/**
 * Builds the day panel's symptom-level card presenter and the hormone-level use case it reads;
 * a new instance for each call.
 */
class CardModule {

    /**
     * Wraps the repository and the predicted-cycles service in a new FindCycleUseCase, which goes
     * first among HormoneLevelsUseCase's arguments.
     */
    fun provideGetHormoneLevelsUseCase(
        cycleRepository: CycleEntityRepository,
        predictedCyclesService: PredictedCyclesService,
        getCycleInfoUseCase: GetCycleInfoUseCase,
        findDayOfCycleUseCase: FindDayOfCycleUseCase,
    ): HormoneLevelsUseCase = HormoneLevelsUseCase(
        FindCycleUseCase(cycleRepository, predictedCyclesService),
        getCycleInfoUseCase,
        findDayOfCycleUseCase
    )

    fun provideVallaVioCardPresenter(
        getProfileUseCase: GetProfileUseCase,
        getHormoneLevelsUseCase: HormoneLevelsUseCase,
    ): VallaVioCardPresenter = VallaVioCardPresenter(getProfileUseCase, getHormoneLevelsUseCase)
}
