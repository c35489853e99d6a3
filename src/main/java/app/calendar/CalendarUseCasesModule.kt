/*
 * Wires the main calendar screen with plain constructor calls, keeping no state. Cycle data flows
 * from CycleEntityRepository and PredictedCyclesService into GetAllCyclesUseCase, and then into
 * GetDaysOfCyclesUseCase together with a GetCycleInfoUseCase that no provider here builds. Note
 * data comes from four repositories merged in GetNotesDateInfoUseCase. The presenter takes the
 * days, notes, range and prediction flow objects plus a WidgetUpdater, so those providers must run
 * before provideMainCalendarPresenter.
 */
package app.calendar

import app.analytics2.TagRepository
import app.cycle3.CycleEntityRepository
import app.cycle3.PredictedCyclesService
import app.cycle4.GetAllCyclesUseCase
import app.cycle4.GetCycleCalendarRangeUseCase
import app.cycle4.GetCycleInfoUseCase
import app.cycle4.GetDaysOfCyclesUseCase
import app.deeplinks.BasalTemperatureRepository
import app.notes.interactor.GetNotesDateInfoUseCase
import app.notifications.TextNoteRepository
import app.payments.WeightRepository
import app.prediction.PredictionFlowUseCase
import app.widget.WidgetUpdater
import cycle.model.TypeStore
import com.gartavio.womancalendar.calendar.main.mvp.MainCalendarPresenter

class CalendarUseCasesModule {

    fun provideGetAllCyclesUseCase(
        cycleRepository: CycleEntityRepository,
        predictedCyclesService: PredictedCyclesService
    ): GetAllCyclesUseCase {
        // Combines stored cycles with the prediction service.
        return GetAllCyclesUseCase(cycleRepository, predictedCyclesService)
    }

    fun provideCycleCalendarRangeUseCase(
        cycleRepository: CycleEntityRepository
    ): GetCycleCalendarRangeUseCase {
        // Needs only the repository, unlike the all-cycles use case.
        return GetCycleCalendarRangeUseCase(cycleRepository)
    }

    fun provideGetDaysOfCyclesUseCase(
        getCycleInfoUseCase: GetCycleInfoUseCase,
        getAllCyclesUseCase: GetAllCyclesUseCase
    ): GetDaysOfCyclesUseCase {
        // Takes the GetAllCyclesUseCase from provideGetAllCyclesUseCase, so that provider has to
        // run first.
        return GetDaysOfCyclesUseCase(getCycleInfoUseCase, getAllCyclesUseCase)
    }

    fun provideGetNotesDateInfoUseCase(
        tagRepository: TagRepository,
        weightRepository: WeightRepository,
        textNoteRepository: TextNoteRepository,
        basalTemperatureRepository: BasalTemperatureRepository
    ): GetNotesDateInfoUseCase {
        // Tag, weight, text-note and basal temperature sources are all handed to one use case, in
        // this argument order.
        return GetNotesDateInfoUseCase(
            tagRepository,
            weightRepository,
            textNoteRepository,
            basalTemperatureRepository
        )
    }

    fun provideMainCalendarPresenter(
        widgetUpdateManager: WidgetUpdater,
        getDaysOfCyclesUseCase: GetDaysOfCyclesUseCase,
        getNotesDateInfoUseCase: GetNotesDateInfoUseCase,
        getCycleCalendarRangeUseCase: GetCycleCalendarRangeUseCase,
        subscribeToUpdatePredictionUseCase: PredictionFlowUseCase
    ): MainCalendarPresenter {
        // Argument order must follow the presenter constructor.
        return MainCalendarPresenter(
            widgetUpdateManager,
            getDaysOfCyclesUseCase,
            getNotesDateInfoUseCase,
            getCycleCalendarRangeUseCase,
            subscribeToUpdatePredictionUseCase
        )
    }

    fun provideSubscribeToUpdatePredictionUseCase(
        updatePredictionService: TypeStore
    ): PredictionFlowUseCase {
        // Built from a TypeStore alone, and handed to the presenter as its prediction
        // subscription.
        return PredictionFlowUseCase(updatePredictionService)
    }
}
