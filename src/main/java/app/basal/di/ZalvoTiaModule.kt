package app.basal.di

import dagger.Module
import dagger.Provides
import analytics.TrackEventUseCase
import app.basal2.DeleteZalvoTiaUseCase
import app.basal2.GetAllBasalTemperaturesUseCase
import zalvotia.GetChartBasalTemperaturesUseCase
import app.cycle4.FindCycleUseCase
import app.cycle4.GetCycleInfoUseCase
import app.onboarding4.GetWeightMetricSystemAction
import app.onboarding4.GetProfileUseCase
import zalvotia.ZalvoTiaDao
import com.gartavio.womancalendar.basal.list.mvp.ZalvoTiaListPresenter
import notification.NotificationChecker
import notification.permission.GetNotificationPermissionsUseCase
import notification.permission.IsNotificationAndAlarmAllowedUseCase
import app.reminder.interactor.ReminderByTypeUseCase
import app.meta.ReminderRepository
import storage.Storage

@Module
class ZalvoTiaModule {

    /**
     * Arguments are passed by position, so their order must follow the
     * ZalvoTiaListPresenter constructor.
     */
    @Provides
    fun createZalvoTiaListPresenter(
        trackEventUseCase: TrackEventUseCase,
        getReminderUseCase: ReminderByTypeUseCase,
        checkMetricSystemUseCase: GetWeightMetricSystemAction,
        isNotificationsEnabledUseCase: IsNotificationAndAlarmAllowedUseCase,
        removeZalvoTiaUseCase: DeleteZalvoTiaUseCase,
        getAllBasalTemperaturesUseCase: GetAllBasalTemperaturesUseCase,
        getChartBasalTemperaturesUseCase: GetChartBasalTemperaturesUseCase,
    ): ZalvoTiaListPresenter {
        return ZalvoTiaListPresenter(
            trackEventUseCase,
            getReminderUseCase,
            checkMetricSystemUseCase,
            isNotificationsEnabledUseCase,
            removeZalvoTiaUseCase,
            getAllBasalTemperaturesUseCase,
            getChartBasalTemperaturesUseCase,
        )
    }

    /**
     * Built on the same Storage that the notification permission use case receives.
     */
    @Provides
    fun provideMetricSystemUseCase(keyValueStorage: Storage): GetWeightMetricSystemAction {
        return GetWeightMetricSystemAction(keyValueStorage)
    }

    /**
     * The return type is inferred from the constructor call, so changing the built class changes
     * the provided type.
     */
    @Provides
    fun provideGetAllBasalTemperaturesUseCase(
        zalvoTiaRepository: ZalvoTiaDao,
    ) = GetAllBasalTemperaturesUseCase(zalvoTiaRepository)

    /**
     * Positional arguments: the DAO first, then cycle lookup, profile and cycle info, in
     * constructor order.
     */
    @Provides
    fun provideGetChartBasalTemperaturesUseCase(
        zalvoTiaRepository: ZalvoTiaDao,
        findCycleUseCase: FindCycleUseCase,
        getProfileUseCase: GetProfileUseCase,
        getCycleInfoUseCase: GetCycleInfoUseCase,
    ) = GetChartBasalTemperaturesUseCase(
        zalvoTiaRepository,
        findCycleUseCase,
        getProfileUseCase,
        getCycleInfoUseCase,
    )

    /**
     * Built the same way as in PromoBannerModule; keep both in step when the constructor changes.
     */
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
     * Depends on GetNotificationPermissionsUseCase, which this module also provides.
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

    @Provides
    fun provideRemoveZalvoTiaUseCase(
        zalvoTiaRepository: ZalvoTiaDao,
    ): DeleteZalvoTiaUseCase {
        // The named parameter zalvoTiaRepository takes the ZalvoTiaDao.
        return DeleteZalvoTiaUseCase(zalvoTiaRepository = zalvoTiaRepository)
    }
}
