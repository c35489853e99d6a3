/*
 * Tells Dagger how to build the use cases behind backup restore, notification permission checks,
 * price group requests and profile saving. Providers depend on each other by type, so
 * RestoreBackupUseCase pulls in ClearKeyValueStorageUseCase, ChangeMeasurementSystemAction,
 * RequestPriceGroupAction and ScheduleRemindersUseCase, each built here from further providers.
 * Storage, TrackEventUseCase and GetProfileUseCase feed several providers but are bound outside
 * this module. No provider has a scope annotation, so Dagger runs a provider again for every
 * injection and no instance is shared.
 */
package app.module.di

import analytics.TrackEventUseCase
import android.os.Build
import data.network.ApiService
import app.backup2.BackupBuilder
import backupformat.BackupFormatterService
import backupio.BackupIOService
import banner.check.BannerCacheInvalidator as InvalidateBannerSchemeUseCase
import com.gartavio.womancalendar.backup.restore.mvp.BackupRestorePresenter
import com.gartavio.womancalendar.data.profile.RemotePriceGroupRepository
import app.cycle4.SyncCycleUpdatesUseCase
import app.cycle3.PredictedCyclesService
import dagger.Module
import dagger.Provides
import app.experiments.ClearKeyValueStorageUseCase
import app.session3.SdkSession
import notification.NotificationChecker
import notification.permission.GetNotificationPermissionsUseCase
import notification.permission.IsNotificationAndAlarmAllowedUseCase
import analytics.params.SaveParamsAction
import country.params.UpdateProductParamsUseCase
import app.onboarding4.ChangeMeasurementSystemAction
import app.onboarding4.GetProfileUseCase
import app.onboarding4.PremiumChangedSyncAction
import app.onboarding4.RequestPriceGroupAction
import app.onboarding4.SaveProfileUseCase
import app.onboarding4.SaveWeightMetricSystemAction
import app.promo.model.PromoBannerRepository as PromoBannerService
import reminder.ReminderRepository
import reminder.ReminderService
import reminder.ScheduleRemindersUseCase
import restore.ProfileCheck
import restore.RestoreBackupUseCase
import storage.Storage
import app.story.StoryUpdateUseCase
import story.StoryRepository
import onboarding7.PriceGroupService
import onboarding7.ProfileRepository
import onboarding7.ThemeProvider

@Module
class AppUseCaseModule {

    /**
     * SaveProfileUseCase below receives this result as one of its inputs.
     */
    @Provides
    fun provideUpdateProductParamsUseCase(
        getProfileUseCase: GetProfileUseCase,
        updateParamsUseCase: SaveParamsAction
    ): UpdateProductParamsUseCase {
        return UpdateProductParamsUseCase(getProfileUseCase, updateParamsUseCase)
    }

    /**
     * The return type is inferred from the constructor call, so this binds BackupRestorePresenter
     * itself; its ProfileCheck comes from the provider just below.
     */
    @Provides
    fun provideBackupRestorePresenter(
        backupIOService: BackupIOService,
        trackEventUseCase: TrackEventUseCase,
        restoreBackupUseCase: RestoreBackupUseCase,
        backupFormatterService: BackupFormatterService,
        canShowRestoreWarningUseCase: ProfileCheck
    ) = BackupRestorePresenter(
        backupIOService,
        trackEventUseCase,
        restoreBackupUseCase,
        backupFormatterService,
        canShowRestoreWarningUseCase
    )

    /**
     * The restore presenter receives this ProfileCheck under the name
     * canShowRestoreWarningUseCase.
     */
    @Provides
    fun provideCanShowRestoreWarningUseCase(
        getProfileUseCase: GetProfileUseCase
    ) = ProfileCheck(getProfileUseCase)

    /**
     * Binds SaveWeightMetricSystemAction on Storage; ChangeMeasurementSystemAction in
     * provideRestoreUserUseCase consumes it.
     */
    @Provides
    fun provideChangeMeasurementSystemUseCase(keyValueStorage: Storage) =
        SaveWeightMetricSystemAction(keyValueStorage)

    /**
     * RestoreBackupUseCase receives this as clearConfigUseCase.
     */
    @Provides
    fun provideClearConfigUseCase(keyValueStorage: Storage) =
        ClearKeyValueStorageUseCase(keyValueStorage)

    /**
     * Gathers the fourteen collaborators a restore needs; four of them (clearConfigUseCase,
     * restoreUserUseCase, requestPriceGroupUseCase and recreateRemindersAfterBackupUseCase) are
     * built in this module, and the other ten come from bindings elsewhere in the component.
     */
    @Provides
    fun provideRestoreBackupUseCase(
        reminderService: ReminderService,
        storyRepository: StoryRepository,
        profileRepository: ProfileRepository,
        trackEventUseCase: TrackEventUseCase,
        clearConfigUseCase: ClearKeyValueStorageUseCase,
        reminderRepository: ReminderRepository,
        restoreUserUseCase: ChangeMeasurementSystemAction,
        promoBannerService: PromoBannerService,
        predictedCyclesService: PredictedCyclesService,
        backupRestoreDataService: BackupBuilder,
        requestPriceGroupUseCase: RequestPriceGroupAction,
        recreateRemindersAfterBackupUseCase: ScheduleRemindersUseCase,
        invalidateBannerSchemeUseCase: InvalidateBannerSchemeUseCase,
        scheduleSyncCycleUpdateUseCase: SyncCycleUpdatesUseCase
    ): RestoreBackupUseCase {
        // Arguments go positionally in the constructor's order; PromoBannerService and
        // InvalidateBannerSchemeUseCase are import aliases for PromoBannerRepository and
        // BannerCacheInvalidator.
        return RestoreBackupUseCase(
            reminderService,
            storyRepository,
            profileRepository,
            trackEventUseCase,
            clearConfigUseCase,
            reminderRepository,
            restoreUserUseCase,
            promoBannerService,
            predictedCyclesService,
            backupRestoreDataService,
            requestPriceGroupUseCase,
            recreateRemindersAfterBackupUseCase,
            invalidateBannerSchemeUseCase,
            scheduleSyncCycleUpdateUseCase
        )
    }

    /**
     * IsNotificationAndAlarmAllowedUseCase below takes this result together with the same
     * NotificationChecker type.
     */
    @Provides
    fun provideGetNotificationPermissionsUseCase(
        permissionService: NotificationChecker,
        trackEventUseCase: TrackEventUseCase,
        keyValueStorage: Storage
    ) = GetNotificationPermissionsUseCase(permissionService, trackEventUseCase, keyValueStorage)

    @Provides
    fun provideInvalidateStoriesUseCase(storyRepository: StoryRepository) =
        StoryUpdateUseCase(storyRepository)

    /**
     * Links the permission use case to ScheduleRemindersUseCase, which recreates reminders after a
     * restore.
     */
    @Provides
    fun provideIsNotificationsEnabledUseCase(
        permissionService: NotificationChecker,
        getNotificationPermissionsUseCase: GetNotificationPermissionsUseCase
    ) = IsNotificationAndAlarmAllowedUseCase(permissionService, getNotificationPermissionsUseCase)

    /**
     * The declared return type is the PriceGroupService interface, so consumers such as
     * RequestPriceGroupAction get the RemotePriceGroupRepository implementation without depending
     * on it.
     */
    @Provides
    fun providePriceGroupService(
        apiService: ApiService
    ): PriceGroupService {
        // Besides ApiService, the repository gets two fixed string literals and the device brand
        // and model, read from android.os.Build each time this provider runs.
        return RemotePriceGroupRepository(
            apiService,
            "7.41.0", Build.BRAND, Build.MODEL, "com.example.tracker"
        )
    }

    @Provides
    fun provideRecreateRemindersAfterBackupUseCase(
        trackEventUseCase: TrackEventUseCase,
        reminderRepository: ReminderRepository,
        isNotificationsEnabledUseCase: IsNotificationAndAlarmAllowedUseCase
    ) = ScheduleRemindersUseCase(trackEventUseCase, reminderRepository, isNotificationsEnabledUseCase)

    /**
     * RestoreBackupUseCase is one consumer; this action needs both profile use cases and the
     * PriceGroupService bound above.
     */
    @Provides
    fun provideRequestPriceGroupUseCase(
        trackEventUseCase: TrackEventUseCase,
        getProfileUseCase: GetProfileUseCase,
        saveProfileUseCase: SaveProfileUseCase,
        priceGroupService: PriceGroupService,
        keyValueStorage: Storage
    ) =
        RequestPriceGroupAction(
            trackEventUseCase,
            getProfileUseCase,
            saveProfileUseCase,
            priceGroupService,
            keyValueStorage
        )

    /**
     * Binds ChangeMeasurementSystemAction, the type RestoreBackupUseCase takes as
     * restoreUserUseCase; it needs SaveProfileUseCase and the SaveWeightMetricSystemAction
     * provided above.
     */
    @Provides
    fun provideRestoreUserUseCase(
        profileRepository: ProfileRepository,
        saveProfileUseCase: SaveProfileUseCase,
        installationService: SdkSession,
        changeMeasurementSystemUseCase: SaveWeightMetricSystemAction
    ) = ChangeMeasurementSystemAction(
        profileRepository,
        saveProfileUseCase,
        installationService,
        changeMeasurementSystemUseCase
    )

    /**
     * RequestPriceGroupAction and ChangeMeasurementSystemAction both consume this, and it in turn
     * needs StoryUpdateUseCase and UpdateProductParamsUseCase from this module.
     */
    @Provides
    fun provideSaveProfileUseCase(
        themeProvider: ThemeProvider,
        profileRepository: ProfileRepository,
        trackEventUseCase: TrackEventUseCase,
        invalidateStoriesUseCase: StoryUpdateUseCase,
        updateProductParamsUseCase: UpdateProductParamsUseCase,
        scheduleSyncPremiumChangedUseCase: PremiumChangedSyncAction
    ) = SaveProfileUseCase(
        themeProvider,
        profileRepository,
        trackEventUseCase,
        invalidateStoriesUseCase,
        updateProductParamsUseCase,
        scheduleSyncPremiumChangedUseCase
    )

}
