/*
 * Dagger module that builds the object graph for restoring a backup: BackupRestorePresenter sits
 * on top, RestoreBackupUseCase under it, and that use case pulls in the profile, price-group,
 * reminder and key-value clearing use cases built here. Dagger matches each parameter by its type
 * and fills it either from another provider in this class or from a binding elsewhere in the
 * component. Compilation fails if any binding is absent. The order of calls comes only from these
 * dependencies, so a use case is built only after everything it takes.
 */
package app.di.backup

import android.os.Build
import analytics.SetParamsTask
import app.backup.BackupSerializer
import app.billing.StoryRepository
import app.cycle3.PredictedCyclesService
import app.common.KeyValueStore
import app.content2.TrackEventUseCase
import app.dradario.DradarioHolder
import app.dradario.PricingGroupProvider
import app.dradario.ThemeHolder
import app.data.api.ApiService
import app.display.SdkSettings
import app.feature.ClearKeyValueStorageUseCase
import app.meta.ChangeListener
import app.meta.ReminderRepository
import app.notification.NotificationPermissions
import app.params3.UpdateProfileParamUseCase
import app.permission2.GetNotificationPermissionsUseCase
import app.permission2.IsNotificationsEnabledUseCase
import app.profile.interactor.GetUserUseCase
import app.profile.interactor.RequestPriceGroupUseCase
import app.profile.interactor.RestoreProfileBackupUseCase
import app.profile.interactor.SaveWeightMetricSystemUseCase
import app.profile.interactor.SyncPremiumChangedUseCase
import app.profile.interactor.UpdateUserUseCase
import app.promo.model.PromoBannerRepository
import app.reminder.interactor.ReminderSyncUseCase
import app.story.UpdateStoryUseCase
import app.usecase.HasProfileUseCase
import app.usecase.RestoreBackupUseCase
import com.gartavio.womancalendar.data.profile.PricingGroupProviderImpl as PriceGroupService
import backup.AlertStore
import backup2.BackupCollector
import banner.check.BannerCacheInvalidator
import com.gartavio.womancalendar.backup.restore.mvp.BackupRestorePresenter
import dagger.Module
import dagger.Provides

/**
 * No provider carries a scope annotation, so Dagger calls the matching method again for every
 * injection point that asks for its return type, and each point gets its own new object.
 */
@Module
class BackupModule {
    @Provides
    fun createUpdateProductParamsUseCase(getProfileUseCase: GetUserUseCase, updateParamsUseCase: SetParamsTask): UpdateProfileParamUseCase {
        return UpdateProfileParamUseCase(getProfileUseCase, updateParamsUseCase)
    }

    /**
     * The presenter takes analytics.TrackEventUseCase, a different type from the
     * app.content2.TrackEventUseCase the other providers use, so the two resolve to separate
     * bindings.
     */
    @Provides
    fun createBackupRestorePresenter(backupIOService: AlertStore, trackEventUseCase: analytics.TrackEventUseCase, restoreBackupUseCase: RestoreBackupUseCase, backupFormatterService: BackupSerializer, canShowRestoreWarningUseCase: HasProfileUseCase): BackupRestorePresenter {
        return BackupRestorePresenter(
            backupIOService,
            trackEventUseCase,
            restoreBackupUseCase,
            backupFormatterService,
            canShowRestoreWarningUseCase
        )
    }

    @Provides
    fun createCanShowRestoreWarningUseCase(getProfileUseCase: GetUserUseCase): HasProfileUseCase {
        return HasProfileUseCase(getProfileUseCase)
    }

    @Provides
    fun createChangeMeasurementSystemUseCase(keyValueStorage: KeyValueStore): SaveWeightMetricSystemUseCase {
        return SaveWeightMetricSystemUseCase(keyValueStorage)
    }

    @Provides
    fun createClearConfigUseCase(keyValueStorage: KeyValueStore): ClearKeyValueStorageUseCase {
        return ClearKeyValueStorageUseCase(keyValueStorage)
    }

    /**
     * Four of the 13 arguments come from this module's own providers: ClearKeyValueStorageUseCase,
     * RestoreProfileBackupUseCase, RequestPriceGroupUseCase and ReminderSyncUseCase. The rest must
     * be bound elsewhere. The arguments are positional and must keep the constructor's parameter
     * order.
     */
    @Provides
    fun createRestoreBackupUseCase(reminderService: ChangeListener, storyRepository: StoryRepository, profileRepository: DradarioHolder, trackEventUseCase: TrackEventUseCase, clearConfigUseCase: ClearKeyValueStorageUseCase, reminderRepository: ReminderRepository, restoreUserUseCase: RestoreProfileBackupUseCase, promoBannerService: PromoBannerRepository, predictedCyclesService: PredictedCyclesService, backupRestoreDataService: BackupCollector, requestPriceGroupUseCase: RequestPriceGroupUseCase, recreateRemindersAfterBackupUseCase: ReminderSyncUseCase, invalidateBannerSchemeUseCase: BannerCacheInvalidator): RestoreBackupUseCase {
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
            invalidateBannerSchemeUseCase
        )
    }

    @Provides
    fun createNotificationPermissionsUseCase(permissionService: NotificationPermissions, trackEventUseCase: TrackEventUseCase): GetNotificationPermissionsUseCase {
        return GetNotificationPermissionsUseCase(permissionService, trackEventUseCase)
    }

    @Provides
    fun createInvalidateStoriesUseCase(storyRepository: StoryRepository): UpdateStoryUseCase {
        return UpdateStoryUseCase(storyRepository)
    }

    /**
     * This takes NotificationPermissions directly and also the GetNotificationPermissionsUseCase
     * built by the provider above, which itself wraps NotificationPermissions.
     */
    @Provides
    fun createIsNotificationsEnabledUseCase(permissionService: NotificationPermissions, getNotificationPermissionsUseCase: GetNotificationPermissionsUseCase): IsNotificationsEnabledUseCase {
        return IsNotificationsEnabledUseCase(permissionService, getNotificationPermissionsUseCase)
    }

    /**
     * The return type is what gets bound, so every request for PricingGroupProvider receives the
     * imported PricingGroupProviderImpl. Build.BRAND and Build.MODEL are read each time this runs,
     * next to two fixed string arguments.
     */
    @Provides
    fun createPriceGroupService(apiService: ApiService): PricingGroupProvider {
        return PriceGroupService(
            apiService, "7.29.2", Build.BRAND, Build.MODEL, "com.example.calendar"
        )
    }

    /**
     * Through IsNotificationsEnabledUseCase this depends on both notification providers above, so
     * all three are built whenever reminders are recreated after a restore.
     */
    @Provides
    fun createRecreateRemindersAfterBackupUseCase(trackEventUseCase: TrackEventUseCase, reminderRepository: ReminderRepository, isNotificationsEnabledUseCase: IsNotificationsEnabledUseCase): ReminderSyncUseCase {
        return ReminderSyncUseCase(trackEventUseCase, reminderRepository, isNotificationsEnabledUseCase)
    }

    /**
     * This uses the PricingGroupProvider from createPriceGroupService and the UpdateUserUseCase
     * from createSaveProfileUseCase, so building it also builds the whole profile-saving chain.
     */
    @Provides
    fun createRequestPriceGroupUseCase(trackEventUseCase: TrackEventUseCase, getProfileUseCase: GetUserUseCase, saveProfileUseCase: UpdateUserUseCase, priceGroupService: PricingGroupProvider, keyValueStorage: KeyValueStore): RequestPriceGroupUseCase {
        return RequestPriceGroupUseCase(
            trackEventUseCase,
            getProfileUseCase,
            saveProfileUseCase,
            priceGroupService,
            keyValueStorage
        )
    }

    @Provides
    fun createRestoreUserUseCase(profileRepository: DradarioHolder, saveProfileUseCase: UpdateUserUseCase, installationService: SdkSettings, changeMeasurementSystemUseCase: SaveWeightMetricSystemUseCase): RestoreProfileBackupUseCase {
        return RestoreProfileBackupUseCase(
            profileRepository,
            saveProfileUseCase,
            installationService,
            changeMeasurementSystemUseCase
        )
    }

    /**
     * UpdateUserUseCase is built from UpdateStoryUseCase and UpdateProfileParamUseCase, both made
     * in this module. In turn it is needed by both RequestPriceGroupUseCase and
     * RestoreProfileBackupUseCase.
     */
    @Provides
    fun createSaveProfileUseCase(themeProvider: ThemeHolder, profileRepository: DradarioHolder, trackEventUseCase: TrackEventUseCase, invalidateStoriesUseCase: UpdateStoryUseCase, updateProductParamsUseCase: UpdateProfileParamUseCase, scheduleSyncPremiumChangedUseCase: SyncPremiumChangedUseCase): UpdateUserUseCase {
        return UpdateUserUseCase(
            themeProvider,
            profileRepository,
            trackEventUseCase,
            invalidateStoriesUseCase,
            updateProductParamsUseCase,
            scheduleSyncPremiumChangedUseCase
        )
    }
}
