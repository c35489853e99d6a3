/*
 * Builds the objects behind the VallaVio card by hand: a cycle finder over stored and predicted
 * cycles, a hormone-level use case on top of it, and the card presenter. Callers must build them
 * in that order, passing each result into the next.
 */
package vallavio

import app.cycle3.CycleEntityRepository
import app.cycle3.PredictedCyclesService
import app.cycle4.FindCycleUseCase
import app.cycle4.GetCycleInfoUseCase
import app.cycle4.FindDayOfCycleUseCase
import app.hormones.HormoneLevelsUseCase
import app.onboarding4.GetProfileUseCase
import com.gartavio.womancalendar.dayinfo.vallaVio.mvp.VallaVioCardPresenter

class VallaVioCardModule {

    fun provideFindCycleUseCase(
        cycleRepository: CycleEntityRepository,
        predictedCyclesService: PredictedCyclesService,
    ): FindCycleUseCase {
        return FindCycleUseCase(cycleRepository, predictedCyclesService)
    }

    /**
     * Needs the FindCycleUseCase from the method above, plus cycle-info and day-of-cycle lookups.
     */
    fun provideGetHormoneLevelsUseCase(
        findCycleUseCase: FindCycleUseCase,
        getCycleInfoUseCase: GetCycleInfoUseCase,
        findDayOfCycleUseCase: FindDayOfCycleUseCase,
    ): HormoneLevelsUseCase {
        return HormoneLevelsUseCase(findCycleUseCase, getCycleInfoUseCase, findDayOfCycleUseCase)
    }


    /**
     * The presenter pairs profile data with the hormone-level use case built above.
     */
    fun provideVallaVioCardPresenter(
        getProfileUseCase: GetProfileUseCase,
        getHormoneLevelsUseCase: HormoneLevelsUseCase,
    ): VallaVioCardPresenter {
        return VallaVioCardPresenter(getProfileUseCase, getHormoneLevelsUseCase)
    }

}
