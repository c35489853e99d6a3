/*
 * Wires the dradario reminder settings presenter for Dagger: repository, permission, tracking and
 * change-listener dependencies become use cases, and the presenter takes five of them. Some
 * providers feed others here, so the notifications-enabled check is built from the permissions use
 * case provided in this same module.
 */
package app.dradario.di

import app.content2.TrackEventUseCase
import app.meta.ChangeListener
import app.meta.ReminderRepository
import app.notification.NotificationPermissions
import app.permission2.GetNotificationPermissionsUseCase
import app.permission2.IsNotificationsEnabledUseCase
import app.reminder.interactor.DeleteReminderUseCase
import app.reminder.interactor.ReminderByTypeUseCase
import app.reminder.interactor.SaveReminderUseCase
import com.gartavio.womancalendar.reminder.dradario.mvp.DradarioReminderSettingsPresenter
import dagger.Module
import dagger.Provides

/**
 * Factory methods for the dradario reminder settings screen. Each call builds a new instance
 * from the dependencies passed in; nothing is cached here.
 */
@Module
class DradarioReminderModule {
    /**
     * Dagger supplies the second argument from provideGetNotificationPermissionsUseCase below, so
     * both providers must stay in this graph.
     */
    @Provides
    fun provideIsNotificationsEnabledUseCase(
        permissionService: NotificationPermissions,
        getNotificationPermissionsUseCase: GetNotificationPermissionsUseCase
    ): IsNotificationsEnabledUseCase {
        return IsNotificationsEnabledUseCase(permissionService, getNotificationPermissionsUseCase)
    }

    @Provides
    fun provideGetNotificationPermissionsUseCase(
        permissionService: NotificationPermissions,
        trackEventUseCase: TrackEventUseCase
    ): GetNotificationPermissionsUseCase {
        return GetNotificationPermissionsUseCase(permissionService, trackEventUseCase)
    }

    @Provides
    fun provideGetReminderUseCase(
        reminderRepository: ReminderRepository
    ): ReminderByTypeUseCase {
        return ReminderByTypeUseCase(reminderRepository)
    }

    /**
     * Arguments go to the presenter positionally in constructor order; the DeleteReminderUseCase
     * arrives under the name updateReminderDateUseCase.
     */
    @Provides
    fun providePresenter(
        trackEventUseCase: TrackEventUseCase,
        getReminderUseCase: ReminderByTypeUseCase,
        saveReminderUseCase: SaveReminderUseCase,
        updateReminderDateUseCase: DeleteReminderUseCase,
        isNotificationsEnabledUseCase: IsNotificationsEnabledUseCase,
    ): DradarioReminderSettingsPresenter {
        return DradarioReminderSettingsPresenter(
            trackEventUseCase,
            getReminderUseCase,
            saveReminderUseCase,
            updateReminderDateUseCase,
            isNotificationsEnabledUseCase
        )
    }

    /**
     * Uses the same ReminderRepository dependency as provideGetReminderUseCase, adding the
     * tracking use case.
     */
    @Provides
    fun provideSaveReminderUseCase(
        reminderRepository: ReminderRepository,
        trackEventUseCase: TrackEventUseCase
    ): SaveReminderUseCase {
        return SaveReminderUseCase(reminderRepository, trackEventUseCase)
    }

    /**
     * Built from a ChangeListener, not from the repository that the other reminder use cases take.
     */
    @Provides
    fun provideUpdateReminderDateUseCase(
        reminderService: ChangeListener
    ): DeleteReminderUseCase {
        return DeleteReminderUseCase(reminderService)
    }
}
