/*
 * Declares Dagger bindings for the main calendar screen, where each @Provides method builds one
 * use case from its parameters. Dagger matches bindings by return type, so method names such as
 * providePageContentUseCase do not affect wiring. Requests flow down from MainCalendarPresenter,
 * which needs eight dependencies. ForecastRefreshUseCase needs GenerateForecastUseCase and
 * SyncForecastUseCase, both of which need GetCycleForecastCandidatesUseCase, and
 * GetDaysOfCyclesUseCase needs GetAllCyclesUseCase. No method carries a scope annotation, so
 * Dagger calls them again for every injection, and declaration order has no effect.
 */
package app.di.calendar2

import app.cycle4.GetAllCyclesUseCase
import app.cycle.interactor.GetCycleCalendarRangeUseCase
import app.cycle4.GetCycleInfoUseCase
import app.cycle4.GetDaysOfCyclesUseCase
import app.cycle4.GetNextCycleUseCase
import app.notifications.TextNoteRepository
import app.elsator.GenerateForecastUseCase
import app.elsator.GetCycleForecastCandidatesUseCase
import app.elsator.GetForecastUseCase
import app.elsator.ForecastRefreshUseCase
import app.elsator.SyncForecastUseCase
import app.analytics2.TagRepository
import analytics.TrackEventUseCase
import app.deeplinks.BasalTemperatureRepository
import com.gartavio.womancalendar.calendar.main.mvp.MainCalendarPresenter
import app.cycle3.CycleEntityRepository
import app.cycle3.PredictedCyclesService
import cycle.forecast.ForecastStore
import app.notes.interactor.GetNotesDateInfoUseCase
import cycle.model.TypeStore as UpdatePredictionService
import app.prediction.PredictionFlowUseCase as SubscribeToUpdatePredictionUseCase
import app.payments.WeightRepository
import dagger.Module
import dagger.Provides
import app.widget.WidgetUpdater as WidgetUpdateManager

/**
 * The repositories, PredictedCyclesService, ForecastStore, GetCycleInfoUseCase,
 * GetNextCycleUseCase, TrackEventUseCase, WidgetUpdateManager and UpdatePredictionService appear
 * here only as parameters. The component has to bind each of them elsewhere, or Dagger fails at
 * compile time.
 */
@Module
class CalendarUseCaseModule {

    /**
     * GetCycleInfoUseCase is also injected into provideGetCycleForecastCandidatesUseCase. Whether
     * both receive one instance depends on how GetCycleInfoUseCase itself is bound, since nothing
     * here is scoped.
     */
    @Provides
    fun provideGetDaysOfCyclesUseCase(
        getCycleInfoUseCase: GetCycleInfoUseCase,
        getAllCyclesUseCase: GetAllCyclesUseCase
    ): GetDaysOfCyclesUseCase =
        GetDaysOfCyclesUseCase(
            getCycleInfoUseCase = getCycleInfoUseCase,
            getAllCyclesUseCase = getAllCyclesUseCase
        )

    /**
     * Combines the generate and sync use cases. All three receive a ForecastStore, and
     * MainCalendarPresenter takes the result under the name prepareForecastUseCase.
     */
    @Provides
    fun providePrepareForecastUseCase(
        forecastRepository: ForecastStore,
        generateForecastUseCase: GenerateForecastUseCase,
        syncForecastUseCase: SyncForecastUseCase
    ): ForecastRefreshUseCase = ForecastRefreshUseCase(
        forecastRepository = forecastRepository,
        generateForecastUseCase = generateForecastUseCase,
        syncForecastUseCase = syncForecastUseCase
    )

    /**
     * Takes the same four dependencies as provideSyncForecastUseCase, in a different order.
     */
    @Provides
    fun provideGenerateForecastUseCase(
        cycleRepository: CycleEntityRepository,
        getNextCycleUseCase: GetNextCycleUseCase,
        getCycleForecastCandidatesUseCase: GetCycleForecastCandidatesUseCase,
        forecastRepository: ForecastStore
    ): GenerateForecastUseCase = GenerateForecastUseCase(
        cycleRepository = cycleRepository,
        getNextCycleUseCase = getNextCycleUseCase,
        getCycleForecastCandidatesUseCase = getCycleForecastCandidatesUseCase,
        forecastRepository = forecastRepository
    )

    /**
     * The name mentions page content, but Dagger binds this method by its return type. Every
     * GetNotesDateInfoUseCase request, including MainCalendarPresenter's, therefore comes from
     * here, and a second unqualified binding of this type would be a duplicate-binding error.
     */
    @Provides
    fun providePageContentUseCase(
        tagRepository: TagRepository,
        weightRepository: WeightRepository,
        textNoteRepository: TextNoteRepository,
        basalTemperatureRepository: BasalTemperatureRepository
    ): GetNotesDateInfoUseCase =
        GetNotesDateInfoUseCase(
            tagRepository = tagRepository,
            weightRepository = weightRepository,
            textNoteRepository = textNoteRepository,
            basalTemperatureRepository = basalTemperatureRepository,
        )

    /**
     * SyncForecastUseCase and GenerateForecastUseCase each get their own
     * GetCycleForecastCandidatesUseCase instance. provideGetCycleForecastCandidatesUseCase is
     * unscoped, so Dagger calls it once per request.
     */
    @Provides
    fun provideSyncForecastUseCase(
        forecastRepository: ForecastStore,
        cycleRepository: CycleEntityRepository,
        getNextCycleUseCase: GetNextCycleUseCase,
        getCycleForecastCandidatesUseCase: GetCycleForecastCandidatesUseCase
    ): SyncForecastUseCase = SyncForecastUseCase(
        forecastRepository = forecastRepository,
        cycleRepository = cycleRepository,
        getNextCycleUseCase = getNextCycleUseCase,
        getCycleForecastCandidatesUseCase = getCycleForecastCandidatesUseCase
    )

    /**
     * MainCalendarPresenter receives this alongside ForecastRefreshUseCase, so both reach the
     * ForecastStore binding, this one directly and the other directly and through its generate and
     * sync parts.
     */
    @Provides
    fun provideGetForecastUseCase(
        forecastRepository: ForecastStore
    ): GetForecastUseCase = GetForecastUseCase(
        forecastRepository = forecastRepository
    )

    @Provides
    fun provideGetCycleForecastCandidatesUseCase(
        getCycleInfoUseCase: GetCycleInfoUseCase
    ): GetCycleForecastCandidatesUseCase =
        GetCycleForecastCandidatesUseCase(getCycleInfoUseCase = getCycleInfoUseCase)

    /**
     * Combines CycleEntityRepository with PredictedCyclesService.
     */
    @Provides
    fun provideGetAllCyclesUseCase(
        cycleRepository: CycleEntityRepository,
        predictedCyclesService: PredictedCyclesService
    ): GetAllCyclesUseCase =
        GetAllCyclesUseCase(
            cycleRepository = cycleRepository,
            predictedCyclesService = predictedCyclesService
        )

    /**
     * CycleEntityRepository is passed positionally, unlike the named arguments elsewhere in this module.
     */
    @Provides
    fun provideGetCycleCalendarRangeUseCase(
        cycleRepository: CycleEntityRepository
    ): GetCycleCalendarRangeUseCase =
        GetCycleCalendarRangeUseCase(cycleRepository)

    /**
     * The parameter is cycle.model.TypeStore under the local alias UpdatePredictionService, and
     * the result is app.prediction.PredictionFlowUseCase under SubscribeToUpdatePredictionUseCase.
     * Dagger keys the binding on those real types, not on the aliases.
     */
    @Provides
    fun provideSubscribeToUpdatePredictionUseCase(
        updatePredictionService: UpdatePredictionService
    ): SubscribeToUpdatePredictionUseCase =
        SubscribeToUpdatePredictionUseCase(updatePredictionService = updatePredictionService)

    /**
     * This is the top of the graph. Arguments are passed by name, so reordering the constructor's
     * parameters needs no change here, but renaming one does.
     */
    @Provides
    fun provideMainCalendarPresenter(
        widgetUpdateManager: WidgetUpdateManager,
        getDaysOfCyclesUseCase: GetDaysOfCyclesUseCase,
        getNotesDateInfoUseCase: GetNotesDateInfoUseCase,
        getCycleCalendarRangeUseCase: GetCycleCalendarRangeUseCase,
        subscribeToUpdatePredictionUseCase: SubscribeToUpdatePredictionUseCase,
        prepareForecastUseCase: ForecastRefreshUseCase,
        getForecastUseCase: GetForecastUseCase,
        trackEventUseCase: TrackEventUseCase
    ): MainCalendarPresenter =
        MainCalendarPresenter(
            widgetUpdateManager = widgetUpdateManager,
            getDaysOfCyclesUseCase = getDaysOfCyclesUseCase,
            getNotesDateInfoUseCase = getNotesDateInfoUseCase,
            getCycleCalendarRangeUseCase = getCycleCalendarRangeUseCase,
            subscribeToUpdatePredictionUseCase = subscribeToUpdatePredictionUseCase,
            prepareForecastUseCase = prepareForecastUseCase,
            getForecastUseCase = getForecastUseCase,
            trackEventUseCase = trackEventUseCase
        )

}
