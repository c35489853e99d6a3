/*
 * Dagger module that builds the weight screen's object graph. Small use cases are built from
 * key-value storage and repositories, and the WeightPresenter provider gets them back from Dagger
 * and passes them to the presenter's constructor. No provider method or the module carries a scope
 * annotation, so Dagger runs the provider again for each injection and callers get a fresh
 * instance each time. The chart use case combines the weight repository with cycle and profile
 * lookups, while the notification check combines the notification checker with a permissions use
 * case.
 */
package app.di.weight

import analytics.TrackEventUseCase
import app.onboarding4.GetProfileUseCase
import app.cycle4.FindCycleUseCase
import app.cycle4.GetCycleInfoUseCase
import com.gartavio.womancalendar.weight.list.mvp.WeightPresenter
import notification.NotificationChecker
import notification.permission.GetNotificationPermissionsUseCase
import notification.permission.IsNotificationAndAlarmAllowedUseCase
import reminder.GetReminderUseCase
import app.meta.ReminderRepository
import storage.Storage
import weight.WeightRepository
import weight.chart.GetChartWeightsUseCase
import weight2.RemoveWeightUseCase
import weight2.WeightHistoryUseCase
import app.onboarding4.GetWeightMetricSystemAction
import dagger.Module
import dagger.Provides

@Module
class WeightFactory {

    @Provides
    fun provideGetWeightMetricSystemAction(keyValueStorage: Storage): GetWeightMetricSystemAction {
        return GetWeightMetricSystemAction(keyValueStorage)
    }

    @Provides
    fun provideWeightHistoryUseCase(weightRepository: WeightRepository): WeightHistoryUseCase {
        return WeightHistoryUseCase(weightRepository)
    }

    /**
     * Takes app.payments.WeightRepository and app.profile.interactor.GetUserUseCase by full name,
     * not the imported weight.WeightRepository, so the graph must bind those types on their own.
     */
    @Provides
    fun provideGetChartWeightsUseCase(
        weightRepository: app.payments.WeightRepository,
        findCycleUseCase: FindCycleUseCase,
        getProfileUseCase: app.profile.interactor.GetUserUseCase,
        getCycleInfoUseCase: GetCycleInfoUseCase,
    ): GetChartWeightsUseCase {
        // The arguments are positional, so their order has to match the GetChartWeightsUseCase
        // constructor.
        return GetChartWeightsUseCase(
            weightRepository,
            findCycleUseCase,
            getProfileUseCase,
            getCycleInfoUseCase
        )
    }

    fun provideGetNotificationPermissionsUseCase(
        permissionService: NotificationChecker,
        trackEventUseCase: TrackEventUseCase,
        keyValueStorage: Storage
    ): GetNotificationPermissionsUseCase {
        return GetNotificationPermissionsUseCase(
            permissionService,
            trackEventUseCase,
            keyValueStorage
        )
    }

    @Provides
    fun provideGetReminderUseCase(reminderRepository: ReminderRepository): GetReminderUseCase {
        return GetReminderUseCase(reminderRepository)
    }

    /**
     * The same NotificationChecker type goes in directly and also through
     * GetNotificationPermissionsUseCase, so both reach whatever binding Dagger has for it.
     */
    @Provides
    fun provideIsNotificationAndAlarmAllowedUseCase(
        permissionService: NotificationChecker,
        getNotificationPermissionsUseCase: GetNotificationPermissionsUseCase
    ): IsNotificationAndAlarmAllowedUseCase {
        return IsNotificationAndAlarmAllowedUseCase(
            permissionService,
            getNotificationPermissionsUseCase
        )
    }

    @Provides
    fun provideRemoveWeightUseCase(weightRepository: WeightRepository): RemoveWeightUseCase {
        return RemoveWeightUseCase(weightRepository)
    }

    @Provides
    fun provideWeightPresenter(
        trackEventUseCase: TrackEventUseCase,
        getReminderUseCase: GetReminderUseCase,
        removeWeightUseCase: RemoveWeightUseCase,
        getAllWeightsUseCase: WeightHistoryUseCase,
        getChartWeightsUseCase: GetChartWeightsUseCase,
        checkMetricSystemUseCase: GetWeightMetricSystemAction,
        isNotificationsEnabledUseCase: IsNotificationAndAlarmAllowedUseCase,
    ): WeightPresenter {
        // The arguments are positional and must keep the constructor's order. The history use case
        // is passed here under the name getAllWeightsUseCase.
        return WeightPresenter(
            trackEventUseCase,
            getReminderUseCase,
            removeWeightUseCase,
            getAllWeightsUseCase,
            getChartWeightsUseCase,
            checkMetricSystemUseCase,
            isNotificationsEnabledUseCase,
        )
    }
}
