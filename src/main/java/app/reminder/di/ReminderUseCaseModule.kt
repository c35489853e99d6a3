/*
 * Provider functions for the reminder use cases, chained so that later ones consume earlier
 * results. GetNotificationPermissionsUseCase feeds IsNotificationAndAlarmAllowedUseCase. That use
 * case, together with GetReminderUseCase and SaveReminderUseCase, feeds
 * UpdateOvulationDateUseCase. NotificationChecker and TrackEventUseCase are passed to several
 * providers.
 */
package app.reminder.di

import analytics.TrackEventUseCase
import app.cycle4.FindCycleUseCase
import app.cycle4.GetCycleInfoUseCase
import app.cycle4.GetNextCycleUseCase
import reminderdata.ReminderRepository
import reminderdata.ReminderService
import notification.NotificationChecker
import notification.permission.GetNotificationPermissionsUseCase
import notification.permission.IsNotificationAndAlarmAllowedUseCase
import reminder.GetReminderUseCase
import app.reminder.interactor.SaveReminderUseCase
import reminder.UpdateOvulationDateUseCase
import storage.Storage as KeyValueStorage

/**
 * Holds no state. Every provider builds a new instance for each call.
 */
class ReminderUseCaseModule {

    /**
     * Combines the permission checker, event tracking and key-value storage. The result is
     * required by provideIsNotificationsEnabledUseCase.
     */
    fun provideNotificationPermissionsUseCase(
        permissionService: NotificationChecker,
        trackEventUseCase: TrackEventUseCase,
        keyValueStorage: KeyValueStorage
    ) = GetNotificationPermissionsUseCase(
        permissionService = permissionService,
        trackEventUseCase = trackEventUseCase,
        keyValueStorage = keyValueStorage
    )

    /**
     * Reads reminders through ReminderRepository only. Its result is one input of
     * provideReminderUseCase.
     */
    fun provideGetReminderUseCase(
        reminderRepository: ReminderRepository
    ) = GetReminderUseCase(reminderRepository)

    /**
     * Receives the same NotificationChecker type as GetNotificationPermissionsUseCase, plus that
     * use case itself.
     */
    fun provideIsNotificationsEnabledUseCase(
        permissionService: NotificationChecker,
        getNotificationPermissionsUseCase: GetNotificationPermissionsUseCase
    ) = IsNotificationAndAlarmAllowedUseCase(
        permissionService = permissionService,
        getNotificationPermissionsUseCase = getNotificationPermissionsUseCase
    )

    /**
     * Arguments are positional, so the repository must come first and the tracker second.
     */
    fun provideSaveReminderUseCase(
        reminderRepository: ReminderRepository,
        trackEventUseCase: TrackEventUseCase
    ) = SaveReminderUseCase(reminderRepository, trackEventUseCase)

    /**
     * Despite its name, this provider returns an UpdateOvulationDateUseCase. It needs three use
     * cases built by the other providers here, plus cycle lookups and ReminderService.
     */
    fun provideReminderUseCase(
        reminderService: ReminderService,
        getReminderUseCase: GetReminderUseCase,
        saveReminderUseCase: SaveReminderUseCase,
        trackEventUseCase: TrackEventUseCase,
        getNextCycleUseCase: GetNextCycleUseCase,
        findCycleUseCase: FindCycleUseCase,
        getCycleInfoUseCase: GetCycleInfoUseCase,
        isNotificationsEnabledUseCase: IsNotificationAndAlarmAllowedUseCase
    ) = UpdateOvulationDateUseCase(
        reminderService = reminderService,
        getReminderUseCase = getReminderUseCase,
        saveReminderUseCase = saveReminderUseCase,
        trackEventUseCase = trackEventUseCase,
        getNextCycleUseCase = getNextCycleUseCase,
        findCycleUseCase = findCycleUseCase,
        getCycleInfoUseCase = getCycleInfoUseCase,
        isNotificationsEnabledUseCase = isNotificationsEnabledUseCase
    )
}
