/*
 * Dagger module whose methods each build one launcher-start use case, or the launcher presenter,
 * by passing their parameters straight to a constructor. Some outputs match inputs of other
 * methods here. UpdateProfileParamUseCase and UpdateDeviceParamUseCase are parameters of
 * provideAnonymousAuthUseCase. ClearMenstrualFlowTagsUseCase, InitializeOrderedNoteTypesUseCase
 * and PromoBannerResetUseCase are parameters of provideLauncherPresenter. The shared inputs
 * SdkSettings, KeyValueStore and TrackEventUseCase recur across many methods, each time in the
 * position its constructor expects.
 */
package di.providers

import ads.AdInitializer
import app.analytics2.TagRepository
import app.auth2.AuthCredentialStore
import app.cycle3.CycleEntityRepository
import app.cycle4.FindDayOfCycleUseCase
import app.content2.FirstLaunchTracker
import app.content2.SyncDeviceSizeUseCase
import app.content2.TrackCycleDayUseCase
import app.content2.TrackEventUseCase
import app.content2.UserActivationPropertyTracker
import app.common.KeyValueStore
import app.display.SdkSettings
import app.domain.notetypes.InitializeOrderedNoteTypesUseCase
import app.library.ClearMenstrualFlowTagsUseCase
import app.params3.UpdateAppParamUseCase
import app.params3.UpdateDeviceParamUseCase
import app.params3.UpdateProfileParamUseCase
import app.profile.interactor.GetUserUseCase
import app.profile.interactor.InitUserUseCase
import app.dradario.DradarioHolder as ProfileRepository
import app.promo.PromoBannerResetUseCase
import app.promo.model.PromoBannerRepository
import analytics.SetParamsTask
import com.gartavio.womancalendar.launcher.mvp.LauncherPresenter
import dagger.Module
import dagger.Provides
import device.sync.DeviceInfoSync
import session.usecase.SessionRefreshAction

/**
 * This is a stateless factory with no fields and no caching, so every call builds a new instance
 * from the arguments passed in. RootActivity's injector takes the user-activation tracker from here.
 */
@Module
class LauncherProvidersModule {

    /**
     * Pairs the profile lookup with the generic param setter; the result type is what
     * provideAnonymousAuthUseCase expects as its profile-param updater.
     */
    fun provideUpdateProductParamsUseCase(
        getProfileUseCase: GetUserUseCase,
        updateParamsUseCase: SetParamsTask
    ): UpdateProfileParamUseCase {
        return UpdateProfileParamUseCase(getProfileUseCase, updateParamsUseCase)
    }

    /**
     * Builds DeviceInfoSync from installation settings, profile lookup, both param updaters and
     * the credential store. The order follows the parameter list, and all five types differ, so a
     * swap fails to compile.
     */
    fun provideAnonymousAuthUseCase(
        installationService: SdkSettings,
        getProfileUseCase: GetUserUseCase,
        updateProductParamsUseCase: UpdateProfileParamUseCase,
        updateDeviceParamsUseCase: UpdateDeviceParamUseCase,
        authCredentialRepository: AuthCredentialStore
    ): DeviceInfoSync {
        return DeviceInfoSync(
            installationService,
            getProfileUseCase,
            updateProductParamsUseCase,
            updateDeviceParamsUseCase,
            authCredentialRepository
        )
    }

    /**
     * The cycle-day lookup is passed alongside the tag repository; the result type matches the
     * presenter's clearMenstrualFlowTagsUseCase parameter.
     */
    fun provideClearMenstrualFlowTagsUseCase(
        tagRepository: TagRepository,
        findDayOfCycleUseCase: FindDayOfCycleUseCase
    ): ClearMenstrualFlowTagsUseCase {
        return ClearMenstrualFlowTagsUseCase(
           tagRepository,
           findDayOfCycleUseCase
        )
    }

    /**
     * Needs only the key-value store; its InitializeOrderedNoteTypesUseCase type is the
     * presenter's updateOrderedNoteTypesUseCase parameter.
     */
    fun provideUpdateOrderedNoteTypesUseCase(
        keyValueStorage: KeyValueStore
    ): InitializeOrderedNoteTypesUseCase {
        return InitializeOrderedNoteTypesUseCase(keyValueStorage)
    }

    /**
     * Installation settings come first here, then storage and the event tracker.
     */
    fun provideTrackDisplayInfoUseCase(
        installationService: SdkSettings,
        keyValueStorage: KeyValueStore,
        trackEventUseCase: TrackEventUseCase
    ): SyncDeviceSizeUseCase {
        return SyncDeviceSizeUseCase(installationService, keyValueStorage, trackEventUseCase)
    }

    /**
     * Passes the cycle repository, event tracker and cycle-day lookup, in constructor order.
     */
    fun provideTrackCycleInfoUseCase(
        cycleRepository: CycleEntityRepository,
        trackEventUseCase: TrackEventUseCase,
        findDayOfCycleUseCase: FindDayOfCycleUseCase
    ): TrackCycleDayUseCase {
        return TrackCycleDayUseCase(
            cycleRepository,
            trackEventUseCase,
            findDayOfCycleUseCase
        )
    }

    /**
     * Takes the same three kinds of dependency as SyncDeviceSizeUseCase but in a different order:
     * storage, tracker, then installation settings.
     */
    fun provideTrackFirstLaunchUseCase(
        keyValueStorage: KeyValueStore,
        trackEventUseCase: TrackEventUseCase,
        installationService: SdkSettings
    ): FirstLaunchTracker {
        return FirstLaunchTracker(keyValueStorage, trackEventUseCase, installationService)
    }

    /**
     * Takes the DradarioHolder imported under the ProfileRepository alias, placed between the
     * tracker and installation settings.
     */
    fun provideInitUserUseCase(
        trackEventUseCase: TrackEventUseCase,
        profileRepository: ProfileRepository,
        installationService: SdkSettings
    ): InitUserUseCase {
        return InitUserUseCase(trackEventUseCase, profileRepository, installationService)
    }

    /**
     * Builds the activation tracker from storage, the event tracker and the profile lookup, in
     * that order.
     */
    @Provides
    fun provideTrackUserActivatedUseCase(
        keyValueStorage: KeyValueStore,
        trackEventUseCase: TrackEventUseCase,
        getProfileUseCase: GetUserUseCase
    ): UserActivationPropertyTracker {
        return UserActivationPropertyTracker(keyValueStorage, trackEventUseCase, getProfileUseCase)
    }

    /**
     * Wraps the generic param setter; its result feeds provideAnonymousAuthUseCase.
     */
    fun provideUpdateDeviceParamsUseCase(updateParamsUseCase: SetParamsTask): UpdateDeviceParamUseCase {
        return UpdateDeviceParamUseCase(updateParamsUseCase)
    }

    /**
     * Passes installation settings and then the param setter.
     */
    fun provideUpdateAppParamsUseCase(
        installationService: SdkSettings,
        updateParamsUseCase: SetParamsTask,
    ): UpdateAppParamUseCase {
        return UpdateAppParamUseCase(installationService, updateParamsUseCase)
    }

    /**
     * The result type matches the presenter's updatePromoBannersUseCase parameter.
     */
    fun provideUpdatePromoBannersUseCase(promoBannerService: PromoBannerRepository): PromoBannerResetUseCase {
        return PromoBannerResetUseCase(promoBannerService)
    }

    /**
     * Of the sixteen parameter types, three are built in this module:
     * ClearMenstrualFlowTagsUseCase, InitializeOrderedNoteTypesUseCase and
     * PromoBannerResetUseCase. The analytics, onboarding, auth and country types are distinct from
     * the similarly named ones built above.
     */
    fun provideLauncherPresenter(
        purchaseStore: subscription.PurchaseStore,
        clearMenstrualFlowTagsUseCase: ClearMenstrualFlowTagsUseCase,
        updateOrderedNoteTypesUseCase: InitializeOrderedNoteTypesUseCase,
        trackCycleInfoUseCase: analytics.CycleDayTrackingUseCase,
        trackEventUseCase: analytics.TrackEventUseCase,
        getProfileUseCase: app.onboarding4.GetProfileUseCase,
        initUserUseCase: app.onboarding4.InitUserUseCase,
        anonymousAuthUseCase: auth.AnonymousAuthUseCase,
        updateAppParamsUseCase: country.params.UpdateAppParamsUseCase,
        runSessionUseCase: SessionRefreshAction,
        trackDisplayInfoUseCase: analytics.DeviceSizeUseCase,
        adService: AdInitializer,
        trackFirstLaunchUseCase: analytics.FirstLaunchUseCase,
        updatePromoBannersUseCase: PromoBannerResetUseCase,
        trackUserActivatedUseCase: analytics.UserActivatedUseCase,
        getNotificationPermissionsUseCase: notification.permission.GetNotificationPermissionsUseCase
    ): LauncherPresenter {
        // Arguments are positional. All sixteen parameter types differ, so a misplaced argument is
        // a compile error rather than silent miswiring, as long as the types stay distinct.
        return LauncherPresenter(
            purchaseStore,
            clearMenstrualFlowTagsUseCase,
            updateOrderedNoteTypesUseCase,
            trackCycleInfoUseCase,
            trackEventUseCase,
            getProfileUseCase,
            initUserUseCase,
            anonymousAuthUseCase,
            updateAppParamsUseCase,
            runSessionUseCase,
            trackDisplayInfoUseCase,
            adService,
            trackFirstLaunchUseCase,
            updatePromoBannersUseCase,
            trackUserActivatedUseCase,
            getNotificationPermissionsUseCase
        )
    }
}
