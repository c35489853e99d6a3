/*
 * Builds reminder-related use cases by hand from the dependencies passed in. Each provide method
 * constructs a new instance and keeps no state of its own. The outputs chain together. The
 * permissions use case is an input to the notifications-enabled use case. The by-type and save use
 * cases, together with the cycle use cases and the enabled check, feed UpdateOvulationDateUseCase.
 * A caller must therefore build those inputs first.
 */
package app.providers

import app.meta.ChangeListener
import app.meta.ReminderRepository
import app.notification.NotificationPermissions
import app.content2.TrackEventUseCase
import app.permission2.GetNotificationPermissionsUseCase
import app.permission2.IsNotificationsEnabledUseCase
import app.reminder.interactor.ReminderByTypeUseCase
import app.reminder.interactor.SaveReminderUseCase
import app.reminder.interactor.UpdateOvulationDateUseCase
import app.cycle4.FindCycleUseCase
import app.cycle4.GetCycleInfoUseCase
import app.cycle4.GetNextCycleUseCase

class ReminderUseCaseModule {

    fun provideGetNotificationPermissionsUseCase(
        permissionService: NotificationPermissions,
        trackEventUseCase: TrackEventUseCase
    ): GetNotificationPermissionsUseCase =
        GetNotificationPermissionsUseCase(permissionService, trackEventUseCase)

    fun provideGetReminderUseCase(
        reminderRepository: ReminderRepository
    ): ReminderByTypeUseCase =
        ReminderByTypeUseCase(reminderRepository)

    /**
     * Takes both the raw permission service and the permissions use case built by the method
     * above.
     */
    fun provideIsNotificationsEnabledUseCase(
        permissionService: NotificationPermissions,
        getNotificationPermissionsUseCase: GetNotificationPermissionsUseCase
    ): IsNotificationsEnabledUseCase =
        IsNotificationsEnabledUseCase(permissionService, getNotificationPermissionsUseCase)

    fun provideSaveReminderUseCase(
        reminderRepository: ReminderRepository,
        trackEventUseCase: TrackEventUseCase
    ): SaveReminderUseCase =
        SaveReminderUseCase(reminderRepository, trackEventUseCase)

    /**
     * Despite the method name, the result is an UpdateOvulationDateUseCase. The ChangeListener is
     * passed as its first constructor argument.
     */
    fun provideReminderInteractor(
        reminderService: ChangeListener,
        getReminderUseCase: ReminderByTypeUseCase,
        saveReminderUseCase: SaveReminderUseCase,
        trackEventUseCase: TrackEventUseCase,
        getNextCycleUseCase: GetNextCycleUseCase,
        findCycleUseCase: FindCycleUseCase,
        getCycleInfoUseCase: GetCycleInfoUseCase,
        isNotificationsEnabledUseCase: IsNotificationsEnabledUseCase
    ): UpdateOvulationDateUseCase = UpdateOvulationDateUseCase(
        reminderService,
        getReminderUseCase,
        saveReminderUseCase,
        trackEventUseCase,
        getNextCycleUseCase,
        findCycleUseCase,
        getCycleInfoUseCase,
        isNotificationsEnabledUseCase
    )
}
