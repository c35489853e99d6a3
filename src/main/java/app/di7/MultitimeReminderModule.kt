/*
 * Dagger module that builds the multitime reminder settings presenter and the use cases it needs.
 * The reminder lookup and save use cases share the injected ReminderRepository, and save also
 * receives TrackEventUseCase. The notifications-enabled check is built from
 * NotificationPermissions plus a GetNotificationPermissionsUseCase that this module also provides,
 * so Dagger resolves the permissions use case first. No provider carries a scope annotation, so
 * each injection gets fresh instances.
 */
package app.di7

import app.meta.ReminderRepository
import app.content2.TrackEventUseCase
import app.notification.NotificationPermissions
import app.permission2.GetNotificationPermissionsUseCase
import app.permission2.IsNotificationsEnabledUseCase
import app.reminder.interactor.DeleteReminderUseCase
import app.reminder.interactor.ReminderByTypeUseCase
import app.reminder.interactor.SaveReminderUseCase
import app.meta.ChangeListener
import com.gartavio.womancalendar.reminder.multitime.mvp.MultitimeReminderSettingsPresenter
import dagger.Module
import dagger.Provides

@Module
class MultitimeReminderModule {

    @Provides
    fun provideMultitimeReminderSettingsPresenter(
        trackEventUseCase: TrackEventUseCase,
        getReminderUseCase: ReminderByTypeUseCase,
        saveReminderUseCase: SaveReminderUseCase,
        updateReminderDateUseCase: DeleteReminderUseCase,
        isNotificationsEnabledUseCase: IsNotificationsEnabledUseCase
    ): MultitimeReminderSettingsPresenter {
        // Arguments are positional and must follow the presenter constructor's order; the
        // DeleteReminderUseCase goes fourth, under the parameter name updateReminderDateUseCase.
        return MultitimeReminderSettingsPresenter(trackEventUseCase, getReminderUseCase, saveReminderUseCase, updateReminderDateUseCase, isNotificationsEnabledUseCase)
    }

    @Provides
    fun provideGetReminderUseCase(
        reminderRepository: ReminderRepository
    ): ReminderByTypeUseCase {
        return ReminderByTypeUseCase(reminderRepository)
    }

    @Provides
    fun provideSaveReminderUseCase(
        reminderRepository: ReminderRepository,
        trackEventUseCase: TrackEventUseCase
    ): SaveReminderUseCase {
        return SaveReminderUseCase(reminderRepository, trackEventUseCase)
    }

    /**
     * Wraps the ChangeListener binding in a DeleteReminderUseCase, which the presenter receives as
     * its fourth argument.
     */
    @Provides
    fun provideUpdateReminderDateUseCase(reminderService: ChangeListener): DeleteReminderUseCase {
        return DeleteReminderUseCase(reminderService)
    }

    @Provides
    fun provideGetNotificationPermissionsUseCase(permissionService: NotificationPermissions, trackEventUseCase: TrackEventUseCase): GetNotificationPermissionsUseCase {
        return GetNotificationPermissionsUseCase(permissionService, trackEventUseCase)
    }

    /**
     * Takes the use case from the provider above, giving the chain NotificationPermissions, then
     * GetNotificationPermissionsUseCase, then IsNotificationsEnabledUseCase.
     */
    @Provides
    fun provideIsNotificationsEnabledUseCase(permissionService: NotificationPermissions, getNotificationPermissionsUseCase: GetNotificationPermissionsUseCase): IsNotificationsEnabledUseCase {
        return IsNotificationsEnabledUseCase(permissionService, getNotificationPermissionsUseCase)
    }
}
