/*
 * Builds the cycle use cases as a chain. The cycle repository and predicted cycles feed
 * GetAllCyclesUseCase, which, together with cycle info, feeds GetDaysOfCyclesUseCase, which the
 * presenter takes.
 */
package presenter.factory

import analytics.TrackEventUseCase
import app.cycle3.CycleEntityRepository
import app.cycle3.PredictedCyclesService
import app.cycle4.GetAllCyclesUseCase
import app.cycle4.GetCycleInfoUseCase
import app.cycle4.GetDaysOfCyclesUseCase
import app.onboarding4.GetProfileUseCase
import app.profile.interactor.UpdateUserUseCase
import com.gartavio.womancalendar.onboarding.app.step.lastCycle.calendar.mvp.LastCycleCalendarPresenter

/**
 * Builds the last-cycle calendar presenter and the cycle use cases it reads; nothing is cached.
 */
class PresenterModule {

    /**
     * Each call makes a new presenter from the use cases given. Its days-of-cycles use case is the
     * one provideSecondaryService returns.
     */
    fun provideLastCycleCalendarPresenter(
        trackEventUseCase: TrackEventUseCase,
        getProfileUseCase: GetProfileUseCase,
        saveProfileUseCase: UpdateUserUseCase,
        getDaysOfCyclesUseCase: GetDaysOfCyclesUseCase
    ): LastCycleCalendarPresenter {
        return LastCycleCalendarPresenter(trackEventUseCase, getProfileUseCase, saveProfileUseCase, getDaysOfCyclesUseCase)
    }

    /**
     * Returns GetAllCyclesUseCase, which provideSecondaryService needs as input, so this must be
     * built first.
     */
    fun providePrimaryService(
        cycleRepository: CycleEntityRepository,
        predictedCyclesService: PredictedCyclesService
    ): GetAllCyclesUseCase {
        return GetAllCyclesUseCase(cycleRepository, predictedCyclesService)
    }

    fun provideSecondaryService(
        getCycleInfoUseCase: GetCycleInfoUseCase,
        getAllCyclesUseCase: GetAllCyclesUseCase
    ): GetDaysOfCyclesUseCase {
        return GetDaysOfCyclesUseCase(getCycleInfoUseCase, getAllCyclesUseCase)
    }
}
