/*
 * Builds the patch reminder presenter from event tracking and three reminder use cases. The first
 * three methods supply the use cases that providePatchReminderPresenter takes.
 */
package app.di.patch

import app.content2.TrackEventUseCase
import app.meta.ChangeListener
import app.meta.ReminderRepository
import app.reminder.interactor.DeleteReminderUseCase
import app.reminder.interactor.ReminderByTypeUseCase
import app.reminder.interactor.SaveReminderUseCase
import com.gartavio.womancalendar.reminder.dradario.patch.mvp.PatchReminderPresenter

/**
 * Providers for the patch reminder view; each call builds a new instance.
 */
class PatchReminderModule {

    fun provideReminderFactory(reminderRepository: ReminderRepository): ReminderByTypeUseCase =
        ReminderByTypeUseCase(reminderRepository)

    /**
     * Saving shares the ReminderRepository with the lookup, while deleting goes through a
     * ChangeListener instead.
     */
    fun provideDependency(
        reminderRepository: ReminderRepository,
        trackEventUseCase: TrackEventUseCase
    ): SaveReminderUseCase =
        SaveReminderUseCase(reminderRepository, trackEventUseCase)

    fun provideSettings(changeListener: ChangeListener): DeleteReminderUseCase =
        DeleteReminderUseCase(changeListener)

    /**
     * The parameters factory, dependency and settings are the lookup, save and delete use cases,
     * and the presenter receives them in those same positions.
     */
    fun providePatchReminderPresenter(
        trackEventUseCase: TrackEventUseCase,
        factory: ReminderByTypeUseCase,
        dependency: SaveReminderUseCase,
        settings: DeleteReminderUseCase
    ): PatchReminderPresenter =
        PatchReminderPresenter(trackEventUseCase, factory, dependency, settings)
}
