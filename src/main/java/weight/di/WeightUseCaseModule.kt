/*
 * Dagger module that builds the weight screen's presenter and the use cases it needs from
 * repositories, permission services and storage. The methods are unscoped, so Dagger calls them on
 * each injection and every request gets new instances. Their order is irrelevant because Dagger
 * resolves the graph by type. Inputs not provided here (TrackEventUseCase, ReminderRepository,
 * NotificationPermissions, WeightRepository, FindCycleUseCase, GetUserUseCase, GetCycleInfoUseCase
 * and KeyValueStore) must be bound in the component that installs this module.
 */
package weight.di

import app.cycle4.FindCycleUseCase
import app.cycle4.GetCycleInfoUseCase
import app.common.KeyValueStore
import app.content2.TrackEventUseCase
import app.meta.ReminderRepository
import app.notification.NotificationPermissions
import app.payments.WeightRepository
import app.permission2.GetNotificationPermissionsUseCase
import app.permission2.IsNotificationsEnabledUseCase
import app.profile.interactor.GetUserUseCase
import app.profile.interactor.GetWeightMetricSystemUseCase
import app.reminder.interactor.ReminderByTypeUseCase
import com.gartavio.womancalendar.weight.list.mvp.WeightPresenter
import dagger.Module
import dagger.Provides
import weight.chart.GetChartWeightsUseCase
import weight.chart.RemoveWeightUseCase
import weight.chart.WeightHistoryMapper

@Module
class WeightUseCaseModule {

    @Provides
    fun provideGetReminderUseCase(reminderRepository: ReminderRepository): ReminderByTypeUseCase =
        ReminderByTypeUseCase(
            reminderRepository
        )

    @Provides
    fun provideGetNotificationPermissionsUseCase(
        permissionService: NotificationPermissions,
        trackEventUseCase: TrackEventUseCase
    ): GetNotificationPermissionsUseCase =
        GetNotificationPermissionsUseCase(permissionService, trackEventUseCase)

    /**
     * Receives the GetNotificationPermissionsUseCase built by the method above, so both use the
     * same NotificationPermissions binding.
     */
    @Provides
    fun provideIsNotificationsEnabledUseCase(
        permissionService: NotificationPermissions,
        getNotificationPermissionsUseCase: GetNotificationPermissionsUseCase
    ): IsNotificationsEnabledUseCase =
        IsNotificationsEnabledUseCase(
            permissionService,
            getNotificationPermissionsUseCase
        )

    /**
     * Arguments are passed by position and must match WeightPresenter's parameter order; the
     * WeightHistoryMapper comes from provideGetAllWeightsUseCase, and every other use case except
     * TrackEventUseCase comes from this module.
     */
    @Provides
    fun provideWeightPresenter(
        trackEventUseCase: TrackEventUseCase,
        getReminderUseCase: ReminderByTypeUseCase,
        removeWeightUseCase: RemoveWeightUseCase,
        getAllWeightsUseCase: WeightHistoryMapper,
        getChartWeightsUseCase: GetChartWeightsUseCase,
        checkMetricSystemUseCase: GetWeightMetricSystemUseCase,
        isNotificationsEnabledUseCase: IsNotificationsEnabledUseCase
    ): WeightPresenter {
        return WeightPresenter(
            trackEventUseCase,
            getReminderUseCase,
            removeWeightUseCase,
            getAllWeightsUseCase,
            getChartWeightsUseCase,
            checkMetricSystemUseCase,
            isNotificationsEnabledUseCase
        )
    }

    /**
     * All four dependencies come from the wider component and are passed by position in the order
     * GetChartWeightsUseCase declares them.
     */
    @Provides
    fun provideGetChartWeightsUseCase(
        weightRepository: WeightRepository,
        findCycleUseCase: FindCycleUseCase,
        getProfileUseCase: GetUserUseCase,
        getCycleInfoUseCase: GetCycleInfoUseCase,
    ): GetChartWeightsUseCase {
        return GetChartWeightsUseCase(
            weightRepository,
            findCycleUseCase,
            getProfileUseCase,
            getCycleInfoUseCase
        )
    }

    @Provides
    fun provideCheckMetricSystemUseCase(keyValueStorage: KeyValueStore): GetWeightMetricSystemUseCase {
        return GetWeightMetricSystemUseCase(keyValueStorage)
    }

    /**
     * The binding is keyed by return type, so any WeightHistoryMapper injected in this component,
     * not only the presenter's, gets an instance from here.
     */
    @Provides
    fun provideGetAllWeightsUseCase(weightRepository: WeightRepository): WeightHistoryMapper {
        return WeightHistoryMapper(weightRepository)
    }

    @Provides
    fun provideRemoveWeightUseCase(
        weightRepository: WeightRepository
    ): RemoveWeightUseCase {
        return RemoveWeightUseCase(weightRepository)
    }
}
