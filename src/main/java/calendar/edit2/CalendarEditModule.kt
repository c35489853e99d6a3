/*
 * Dagger module that builds the calendar edit presenter and the chain of cycle use cases behind
 * it. The presenter takes two use cases. The days-of-cycles use case is built from cycle info and
 * an all-cycles use case, which reads the cycle repository and the predicted-cycle service. The
 * calendar-range use case reads the same repository. Every provider is unscoped, so each request
 * builds new instances down the chain.
 */
package calendar.edit2

import app.cycle3.CycleEntityRepository
import app.cycle3.PredictedCyclesService
import app.cycle4.GetAllCyclesUseCase
import app.cycle.interactor.GetCycleCalendarRangeUseCase
import app.cycle4.GetCycleInfoUseCase
import app.cycle4.GetDaysOfCyclesUseCase
import com.gartavio.womancalendar.calendar.edit.mvp.CalendarEditPresenter
import dagger.Module
import dagger.Provides

@Module
class CalendarEditModule {

    @Provides
    fun provideCalendarEditPresenter(
        getDaysOfCyclesUseCase: GetDaysOfCyclesUseCase,
        getCycleCalendarRangeUseCase: GetCycleCalendarRangeUseCase,
    ): CalendarEditPresenter {
        return CalendarEditPresenter(
            getDaysOfCyclesUseCase,
            getCycleCalendarRangeUseCase
        )
    }
    
    @Provides
    fun provideGetAllCyclesUseCase(
        cycleRepository: CycleEntityRepository,
        predictedCyclesService: PredictedCyclesService
    ) = GetAllCyclesUseCase(
        cycleRepository,
        predictedCyclesService
    )

    @Provides
    fun provideGetCycleCalendarRangeUseCase(
        cycleRepository: CycleEntityRepository
    ) = GetCycleCalendarRangeUseCase(
        cycleRepository
    )

    @Provides
    fun provideGetDaysOfCyclesUseCase(
        getCycleInfoUseCase: GetCycleInfoUseCase,
        getAllCyclesUseCase: GetAllCyclesUseCase
    ) = GetDaysOfCyclesUseCase(
        getCycleInfoUseCase,
        getAllCyclesUseCase
    )

}
