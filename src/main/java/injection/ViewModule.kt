/*
 * A Dagger module that builds the day-info presenter and the use cases it depends on.
 * ViewComponentBuilder's Injector calls these provide methods directly and passes in repositories
 * and use cases taken from the app component. No method carries a scope annotation, so each call
 * returns a new instance.
 */
package injection

import analytics.TrackEventUseCase
import app.analytics2.TagRepository
import app.cycle4.FindDayOfCycleUseCase
import app.deeplinks.BasalTemperatureRepository
import app.elsator.GetForecastForDateUseCase
import app.forecast.ForecastMapper
import app.forecast.ForecastStoreImpl
import app.notes.interactor.GetAllNotesForDayUseCase
import app.notifications.TextNoteRepository
import app.onboarding4.GetProfileUseCase
import app.ordinal.OrdinalFormatter
import app.payments.WeightRepository
import app.prediction.PredictionFlowUseCase
import app.ui.utils.LocaleStrings
import com.gartavio.womancalendar.dayinfo.mvp.DayInfoPresenter
import cycle.model.TypeStore
import dagger.Module
import dagger.Provides
import storage.Storage

/**
 * Provides the day-info sheet's presenter and the use cases it needs.
 */
@Module
class ViewModule {

    /**
     * The locale strings object returned by LocaleStrings.getStrings() serves directly as the
     * formatter for ordinal numbers.
     */
    @Provides
    fun provideOrdinalFormatter(): OrdinalFormatter = LocaleStrings.getStrings()

    /**
     * Only the type store is needed here; the prediction use case gets nothing else from this
     * module.
     */
    @Provides
    fun providePredictionFlowUseCase(typeStore: TypeStore): PredictionFlowUseCase {
        return PredictionFlowUseCase(typeStore)
    }

    /**
     * The arguments are passed to the constructor by position, so the four repositories must keep
     * this order.
     */
    @Provides
    fun provideGetAllNotesForDayUseCase(
        tagRepository: TagRepository,
        weightRepository: WeightRepository,
        textNoteRepository: TextNoteRepository,
        basalTemperatureRepository: BasalTemperatureRepository,
    ): GetAllNotesForDayUseCase {
        return GetAllNotesForDayUseCase(tagRepository, weightRepository, textNoteRepository, basalTemperatureRepository)
    }

    /**
     * The forecast is read from the key-value storage where the forecast store keeps it.
     */
    @Provides
    fun provideGetForecastForDateUseCase(storage: Storage): GetForecastForDateUseCase {
        // A new store and mapper are built on every call, so presenters built by separate calls
        // share no forecast-store object.
        return GetForecastForDateUseCase(ForecastStoreImpl(storage, ForecastMapper()))
    }

    /**
     * Three of these inputs, the cycle, tracking and profile use cases, have no provide method in
     * this module and must be supplied by the caller.
     */
    @Provides
    fun providePresenter(
        predictionFlowUseCase: PredictionFlowUseCase,
        getAllNotesForDayUseCase: GetAllNotesForDayUseCase,
        findDayOfCycleUseCase: FindDayOfCycleUseCase,
        trackEventUseCase: TrackEventUseCase,
        getForecastForDateUseCase: GetForecastForDateUseCase,
        getProfileUseCase: GetProfileUseCase,
    ): DayInfoPresenter {
        // Positional, in the order of DayInfoPresenter's constructor.
        return DayInfoPresenter(
            predictionFlowUseCase,
            getAllNotesForDayUseCase,
            findDayOfCycleUseCase,
            trackEventUseCase,
            getForecastForDateUseCase,
            getProfileUseCase
        )
    }
}
