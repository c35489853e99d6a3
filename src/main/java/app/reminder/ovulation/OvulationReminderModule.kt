/*
 * Factory for the ovulation reminder settings presenter: three providers build the get, save and
 * date-update use cases, and the presenter provider takes their results with analytics. Unlike
 * PeriodReminderModule it carries no Dagger annotations, so callers invoke each provider directly.
 */
package app.reminder.ovulation

import analytics.TrackEventUseCase
import app.meta.ReminderRepository
import app.meta.ChangeListener as ReminderService
import app.reminder.interactor.ReminderByTypeUseCase
import app.reminder.interactor.SaveReminderUseCase
import app.reminder.interactor.DeleteReminderUseCase
import com.gartavio.womancalendar.reminder.ovulation.mvp.OvulationReminderSettingsPresenter

/**
 * Each provider constructs a new object per call; no instance is cached.
 */
class OvulationReminderModule {

    fun provideGetReminderUseCase(
        reminderRepository: ReminderRepository,
    ) = ReminderByTypeUseCase(reminderRepository)

    /**
     * Returns a DeleteReminderUseCase built on ReminderService, the ChangeListener alias, which is
     * the type the presenter takes fourth.
     */
    fun provideUpdateReminderDateUseCase(
        reminderService: ReminderService,
    ) = DeleteReminderUseCase(reminderService)

    /**
     * This analytics parameter is app.content2.TrackEventUseCase, a different type from the
     * analytics.TrackEventUseCase the presenter receives.
     */
    fun provideSaveReminderUseCase(
        reminderRepository: ReminderRepository,
        trackEventUseCase: app.content2.TrackEventUseCase,
    ) = SaveReminderUseCase(reminderRepository, trackEventUseCase)

    /**
     * Arguments are positional, so their order must match OvulationReminderSettingsPresenter's
     * constructor parameters.
     */
    fun provideOvulationReminderSettingsPresenter(
        trackEventUseCase: TrackEventUseCase,
        getReminderUseCase: ReminderByTypeUseCase,
        saveReminderUseCase: SaveReminderUseCase,
        updateReminderDateUseCase: DeleteReminderUseCase,
    ) = OvulationReminderSettingsPresenter(
        trackEventUseCase, getReminderUseCase, saveReminderUseCase, updateReminderDateUseCase
    )
}
