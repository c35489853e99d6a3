/*
 * Dagger module wiring the basal temperature list screen. The presenter provider takes seven use
 * cases, and most of them are built by the other providers here from BasalTemperatureDao, Storage,
 * ReminderRepository and NotificationChecker. TrackEventUseCase and the cycle and profile use
 * cases are not built here and are resolved from the rest of the graph. None of the providers
 * carries a scope annotation, so Dagger creates a fresh instance for every injection, and the
 * order of providers in the class does not matter.
 */
package app.basal.di

import dagger.Module
import dagger.Provides
import analytics.TrackEventUseCase
import app.basal2.DeleteBasalTemperatureUseCase
import app.basal2.GetAllBasalTemperaturesUseCase
import zalvotia.GetChartBasalTemperaturesUseCase
import app.cycle4.FindCycleUseCase
import app.cycle4.GetCycleInfoUseCase
import app.onboarding4.GetWeightMetricSystemAction
import app.onboarding4.GetProfileUseCase
import zalvotia.BasalTemperatureDao
import com.gartavio.womancalendar.basal.list.mvp.BasalTemperatureListPresenter
import notification.NotificationChecker
import notification.permission.GetNotificationPermissionsUseCase
import notification.permission.IsNotificationAndAlarmAllowedUseCase
import app.reminder.interactor.ReminderByTypeUseCase
import app.meta.ReminderRepository
import storage.Storage

@Module
class BasalTemperatureModule {

    /**
     * Arguments are passed by position, so they must stay in the order of
     * BasalTemperatureListPresenter's constructor parameters.
     */
    @Provides
    fun createBasalTemperatureListPresenter(
        trackEventUseCase: TrackEventUseCase,
        getReminderUseCase: ReminderByTypeUseCase,
        checkMetricSystemUseCase: GetWeightMetricSystemAction,
        isNotificationsEnabledUseCase: IsNotificationAndAlarmAllowedUseCase,
        removeBasalTemperatureUseCase: DeleteBasalTemperatureUseCase,
        getAllBasalTemperaturesUseCase: GetAllBasalTemperaturesUseCase,
        getChartBasalTemperaturesUseCase: GetChartBasalTemperaturesUseCase,
    ): BasalTemperatureListPresenter {
        return BasalTemperatureListPresenter(
            trackEventUseCase,
            getReminderUseCase,
            checkMetricSystemUseCase,
            isNotificationsEnabledUseCase,
            removeBasalTemperatureUseCase,
            getAllBasalTemperaturesUseCase,
            getChartBasalTemperaturesUseCase,
        )
    }

    @Provides
    fun provideMetricSystemUseCase(keyValueStorage: Storage): GetWeightMetricSystemAction {
        return GetWeightMetricSystemAction(keyValueStorage)
    }

    @Provides
    fun provideGetAllBasalTemperaturesUseCase(
        basalTemperatureRepository: BasalTemperatureDao,
    ) = GetAllBasalTemperaturesUseCase(basalTemperatureRepository)

    /**
     * Besides the DAO, the chart use case needs cycle lookup, cycle info and the profile, all
     * passed by position.
     */
    @Provides
    fun provideGetChartBasalTemperaturesUseCase(
        basalTemperatureRepository: BasalTemperatureDao,
        findCycleUseCase: FindCycleUseCase,
        getProfileUseCase: GetProfileUseCase,
        getCycleInfoUseCase: GetCycleInfoUseCase,
    ) = GetChartBasalTemperaturesUseCase(
        basalTemperatureRepository,
        findCycleUseCase,
        getProfileUseCase,
        getCycleInfoUseCase,
    )

    fun provideNotificationPermissionsUseCase(
        permissionService: NotificationChecker,
        trackEventUseCase: TrackEventUseCase,
        keyValueStorage: Storage,
    ): GetNotificationPermissionsUseCase {
        return GetNotificationPermissionsUseCase(
            permissionService = permissionService,
            trackEventUseCase = trackEventUseCase,
            keyValueStorage = keyValueStorage,
        )
    }

    @Provides
    fun provideReminderUseCase(
        reminderRepository: ReminderRepository,
    ): ReminderByTypeUseCase {
        return ReminderByTypeUseCase(
            reminderRepository,
        )
    }

    /**
     * Depends on NotificationChecker both directly and through GetNotificationPermissionsUseCase.
     */
    @Provides
    fun provideIsNotificationsEnabledUseCase(
        permissionService: NotificationChecker,
        getNotificationPermissionsUseCase: GetNotificationPermissionsUseCase,
    ): IsNotificationAndAlarmAllowedUseCase {
        return IsNotificationAndAlarmAllowedUseCase(
            permissionService = permissionService,
            getNotificationPermissionsUseCase = getNotificationPermissionsUseCase,
        )
    }

    /**
     * Deletion goes straight to the DAO; the use case rejects a null entity itself.
     */
    @Provides
    fun provideRemoveBasalTemperatureUseCase(
        basalTemperatureRepository: BasalTemperatureDao,
    ): DeleteBasalTemperatureUseCase {
        return DeleteBasalTemperatureUseCase(basalTemperatureRepository = basalTemperatureRepository)
    }
}
