/*
 * Builds the reminder and notification-permission use cases and assembles them into an
 * UpdatePeriodDateUseCase. Each provider only calls a constructor, so every call returns a new
 * instance and the module holds no state of its own. Callers must build in dependency order: the
 * permissions use case before IsNotificationsEnabledUseCase, and all seven inputs before
 * provideReminderInteractor.
 */
package notification.reminder.di

import app.cycle4.FindCycleUseCase
import app.cycle4.GetNextCycleUseCase
import app.meta.ChangeListener
import app.meta.ReminderRepository
import app.notification.NotificationPermissions
import app.permission2.GetNotificationPermissionsUseCase
import app.permission2.IsNotificationsEnabledUseCase
import app.reminder.interactor.ReminderByTypeUseCase
import app.reminder.interactor.SaveReminderUseCase
import app.content2.TrackEventUseCase
import reminder.usecase.UpdatePeriodDateUseCase

class NotificationReminderModule {
    fun provideGetNotificationPermissionsUseCase(
        permissionService: NotificationPermissions,
        trackEventUseCase: TrackEventUseCase,
    ): GetNotificationPermissionsUseCase = GetNotificationPermissionsUseCase(
        permissionService,
        trackEventUseCase
    )

    fun provideGetReminderUseCase(reminderRepository: ReminderRepository): ReminderByTypeUseCase =
        ReminderByTypeUseCase(reminderRepository)

    /**
     * Takes the permission service both directly and through the permissions use case, so both
     * must exist before this is called.
     */
    fun provideIsNotificationsEnabledUseCase(
        permissionService: NotificationPermissions,
        getNotificationPermissionsUseCase: GetNotificationPermissionsUseCase,
    ): IsNotificationsEnabledUseCase = IsNotificationsEnabledUseCase(permissionService, getNotificationPermissionsUseCase)

    fun provideSaveReminderUseCase(
        reminderRepository: ReminderRepository,
        trackEventUseCase: TrackEventUseCase,
    ): SaveReminderUseCase =
        SaveReminderUseCase(reminderRepository, trackEventUseCase)

    /**
     * Arguments are passed by position, so reordering them here or in the UpdatePeriodDateUseCase
     * constructor changes which dependency lands where.
     */
    fun provideReminderInteractor(
        reminderService: ChangeListener,
        getReminderUseCase: ReminderByTypeUseCase,
        saveReminderUseCase: SaveReminderUseCase,
        trackEventUseCase: TrackEventUseCase,
        getNextCycleUseCase: GetNextCycleUseCase,
        findCycleUseCase: FindCycleUseCase,
        isNotificationsEnabledUseCase: IsNotificationsEnabledUseCase,
    ): UpdatePeriodDateUseCase {
        return UpdatePeriodDateUseCase(
            reminderService,
            getReminderUseCase,
            saveReminderUseCase,
            trackEventUseCase,
            getNextCycleUseCase,
            findCycleUseCase,
            isNotificationsEnabledUseCase
        )
    }
}
