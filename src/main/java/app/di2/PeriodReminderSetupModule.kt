/*
 * Builds the presenters for the onboarding period and ovulation reminder steps, putting each use
 * case together by hand from the repository, key-value store, notification permissions and tracker
 * that the graph supplies. Both presenters get the same kinds of use case, except that only the
 * period presenter gets a restricted-version check built on GetUserUseCase. Neither provider is
 * scoped, so each injection gets a new presenter with new use cases.
 */
package app.di2

import app.common.KeyValueStore
import app.content2.TrackEventUseCase
import app.meta.ReminderRepository
import app.notification.NotificationPermissions
import app.permission2.GetNotificationPermissionsUseCase
import app.permission2.PermissionAskedUseCase as MarkPermissionAskedUseCase
import app.profile.interactor.GetUserUseCase
import app.reminder.interactor.ReminderByTypeUseCase as GetReminderUseCase
import app.reminder.interactor.SaveReminderUseCase
import com.gartavio.womancalendar.onboarding.step.reminder.ovulation.mvp.OvulationReminderSetupPresenter
import com.gartavio.womancalendar.onboarding.step.reminder.period.mvp.PeriodReminderSetupPresenter
import dagger.Module
import dagger.Provides
import permission.ClearPermissionAskedUseCase
import restriction.CanUseRestrictedVersionUseCase

/**
 * The onboarding period and ovulation reminder steps: they read and saves reminders through the app's reminder
 * repository, as the reminder settings screens do.
 */
@Module
class PeriodReminderSetupModule {

    @Provides
    fun providePeriodReminderSetupPresenter(
        trackEventUseCase: TrackEventUseCase,
        reminderRepository: ReminderRepository,
        keyValueStorage: KeyValueStore,
        getUserUseCase: GetUserUseCase,
        notificationPermissions: NotificationPermissions,
    ): PeriodReminderSetupPresenter {
        // Argument order must match the presenter's constructor. The tracker is passed directly
        // and also into the save and permission use cases, and the mark and clear use cases share
        // one key-value store.
        return PeriodReminderSetupPresenter(
            trackEventUseCase,
            GetReminderUseCase(reminderRepository),
            SaveReminderUseCase(reminderRepository, trackEventUseCase),
            MarkPermissionAskedUseCase(keyValueStorage),
            ClearPermissionAskedUseCase(keyValueStorage),
            CanUseRestrictedVersionUseCase(getUserUseCase),
            GetNotificationPermissionsUseCase(notificationPermissions, trackEventUseCase)
        )
    }

    /**
     * Takes no GetUserUseCase, because this presenter is built without a restricted-version check.
     */
    @Provides
    fun provideOvulationReminderSetupPresenter(
        trackEventUseCase: TrackEventUseCase,
        reminderRepository: ReminderRepository,
        keyValueStorage: KeyValueStore,
        notificationPermissions: NotificationPermissions,
    ): OvulationReminderSetupPresenter {
        return OvulationReminderSetupPresenter(
            trackEventUseCase,
            GetReminderUseCase(reminderRepository),
            SaveReminderUseCase(reminderRepository, trackEventUseCase),
            MarkPermissionAskedUseCase(keyValueStorage),
            ClearPermissionAskedUseCase(keyValueStorage),
            GetNotificationPermissionsUseCase(notificationPermissions, trackEventUseCase)
        )
    }
}
