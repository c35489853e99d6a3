/*
 * Dagger bindings for the pill dialog: the take step's presenter gets two tag use cases plus event
 * tracking, and the later step's presenter gets a reschedule use case. The reschedule use case is
 * assembled here from three reminder use cases built directly from the reminder repository, the
 * tracker and the change listener, so those three are not injected themselves.
 */
package app.pills.dialog

import app.analytics2.TagRepository
import app.content2.TrackEventUseCase
import app.library.SaveTagsUseCase
import app.library.SaveTagsUseCase2
import app.meta.ChangeListener
import app.meta.ReminderRepository
import app.reminder.interactor.DeleteReminderUseCase
import app.reminder.interactor.ReminderByTypeUseCase
import app.reminder.interactor.SaveReminderUseCase
import app.reminder2.RescheduleReminderUseCase
import app.story.UpdateStoryUseCase
import com.gartavio.womancalendar.reminder.dradario.pills.dialog.later.mvp.PillLaterPresenter
import com.gartavio.womancalendar.reminder.dradario.pills.dialog.take.mvp.PillTakePresenter
import cycle.model.TypeStore
import dagger.Module
import dagger.Provides
import symptom.streak.UpdateStreakUseCase
import milestone.SymptomsMilestoneHandler

/**
 * Presenters of the pill dialog's take and later steps, with the use cases they take.
 */
@Module
class PillDialogModule {

    /**
     * SaveTagsUseCase2 is the first argument of PillTakePresenter; its six dependencies are passed
     * in the order its constructor takes them.
     */
    @Provides
    fun provideSaveTagsUseCase(
        tagRepository: TagRepository,
        trackEventUseCase: TrackEventUseCase,
        updateStreakUseCase: UpdateStreakUseCase,
        updatePredictionService: TypeStore,
        invalidateStoriesUseCase: UpdateStoryUseCase,
        updateMilestoneStreakUseCase: SymptomsMilestoneHandler
    ): SaveTagsUseCase2 {
        return SaveTagsUseCase2(tagRepository, trackEventUseCase, updateStreakUseCase, updatePredictionService, invalidateStoriesUseCase, updateMilestoneStreakUseCase)
    }

    /**
     * Provides SaveTagsUseCase, which PillTakePresenter takes as its third argument.
     */
    @Provides
    fun provideGetTagsInForDayUseCase(tagRepository: TagRepository): SaveTagsUseCase {
        return SaveTagsUseCase(tagRepository)
    }

    @Provides
    fun providePillTakePresenter(
        saveTagsUseCase: SaveTagsUseCase2,
        trackEventUseCase: TrackEventUseCase,
        getTagsInForDayUseCase: SaveTagsUseCase
    ): PillTakePresenter {
        return PillTakePresenter(saveTagsUseCase, trackEventUseCase, getTagsInForDayUseCase)
    }

    @Provides
    fun provideRescheduleReminderUseCase(
        reminderRepository: ReminderRepository,
        trackEventUseCase: TrackEventUseCase,
        reminderService: ChangeListener
    ): RescheduleReminderUseCase {
        // The lookup and the save share the same reminder repository; the save also tracks events,
        // and the delete goes through the change listener.
        return RescheduleReminderUseCase(
            ReminderByTypeUseCase(reminderRepository),
            SaveReminderUseCase(reminderRepository, trackEventUseCase),
            DeleteReminderUseCase(reminderService)
        )
    }

    /**
     * The later step's presenter needs only this reschedule use case.
     */
    @Provides
    fun providePillLaterPresenter(rescheduleReminderUseCase: RescheduleReminderUseCase): PillLaterPresenter {
        return PillLaterPresenter(rescheduleReminderUseCase)
    }
}
