/*
 * Factory methods that build the cycle reminder objects from their dependencies, and each call
 * constructs a new instance. The reminder use cases returned by provideGetReminderUseCase and
 * provideSaveReminderUseCase are the same types that provideCycleReminderUseCase takes. Their
 * results can therefore be passed straight into it to assemble a CycleReminderPresenter.
 */
package app.reminder.cycle

import app.cycle4.FindCycleUseCase
import app.cycle4.GetNextCycleUseCase
import app.day.DayRepository
import app.notes2.NoteDao
import app.reminder.cycle.mvp.CycleReminderPresenter
import app.reminder.data.ReminderRepository
import app.reminder.data.ReminderService
import app.reminder.interactor.ReminderByTypeUseCase
import app.reminder.interactor.SaveReminderUseCase
import app.analytics2.TagRepository
import analytics.TrackEventUseCase
import zalvotia.BasalTemperatureDao
import weight.WeightRepository

class CycleReminderModule {

    /**
     * Builds a DayRepository from the tag, weight, note and basal temperature sources, passed in
     * that order.
     */
    fun provideDayRepository(
        tagRepository: TagRepository,
        weightRepository: WeightRepository,
        textNoteRepository: NoteDao,
        basalTemperatureRepository: BasalTemperatureDao
    ) = DayRepository(tagRepository, weightRepository, textNoteRepository, basalTemperatureRepository)

    fun provideGetReminderUseCase(
        reminderRepository: ReminderRepository,
    ) = ReminderByTypeUseCase(reminderRepository)

    fun provideSaveReminderUseCase(
        reminderRepository: ReminderRepository,
        trackEventUseCase: TrackEventUseCase
    ) = SaveReminderUseCase(reminderRepository, trackEventUseCase)

    /**
     * Returns a CycleReminderPresenter; arguments are passed by position, so their order must
     * match its constructor.
     */
    fun provideCycleReminderUseCase(
        reminderService: ReminderService,
        findCycleUseCase: FindCycleUseCase,
        trackEventUseCase: TrackEventUseCase,
        getReminderUseCase: ReminderByTypeUseCase,
        saveReminderUseCase: SaveReminderUseCase,
        getNextCycleUseCase: GetNextCycleUseCase
    ) = CycleReminderPresenter(
        reminderService,
        findCycleUseCase,
        trackEventUseCase,
        getReminderUseCase,
        saveReminderUseCase,
        getNextCycleUseCase
    )
}
