/*
 * Plain factory methods that DaggerReminderComponent calls to build three reminder use cases and
 * the implant reminder presenter from objects it passes in.
 */
package app.di.component

import app.content2.TrackEventUseCase
import app.meta.ChangeListener
import app.meta.ReminderRepository
import app.reminder.interactor.DeleteReminderUseCase
import app.reminder.interactor.ReminderByTypeUseCase
import app.reminder.interactor.SaveReminderUseCase
import com.gartavio.womancalendar.reminder.dradario.implant.mvp.ImplantReminderPresenter

/**
 * Providers for the implant reminder view; each call builds a new instance.
 */
class ReminderModule {

    /**
     * Wraps the repository in a ReminderByTypeUseCase, which the presenter receives as its
     * reminder getter.
     */
    fun provideGetReminderUseCase(reminderRepository: ReminderRepository): ReminderByTypeUseCase =
        ReminderByTypeUseCase(reminderRepository)

    /**
     * DaggerReminderComponent passes the same tracker here that it gives the presenter.
     */
    fun provideSaveReminderUseCase(
        reminderRepository: ReminderRepository,
        trackEventUseCase: TrackEventUseCase
    ): SaveReminderUseCase =
        SaveReminderUseCase(reminderRepository, trackEventUseCase)

    /**
     * Builds a DeleteReminderUseCase around the ChangeListener given; DaggerReminderComponent
     * passes the app component's article service here.
     */
    fun provideUpdateReminderDateUseCase(reminderService: ChangeListener): DeleteReminderUseCase =
        DeleteReminderUseCase(reminderService)

    /**
     * Arguments are positional and follow the order of the presenter's constructor.
     */
    fun providePresenter(
        trackEventUseCase: TrackEventUseCase,
        getReminderUseCase: ReminderByTypeUseCase,
        saveReminderUseCase: SaveReminderUseCase,
        updateReminderDateUseCase: DeleteReminderUseCase
    ): ImplantReminderPresenter =
        ImplantReminderPresenter(trackEventUseCase, getReminderUseCase, saveReminderUseCase, updateReminderDateUseCase)
}
