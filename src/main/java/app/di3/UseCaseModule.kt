/*
 * A Dagger module whose @Provides methods each build one use case or presenter by passing their
 * parameters, in order, to that type's constructor. Dagger fills the parameters from its graph, so
 * the products here feed one another: the product-params use case goes into anonymous auth, and
 * anonymous auth, cycle tracking, first launch, activation, display, promo, note types,
 * notification permissions and user init all go into the LauncherPresenter provider. No provider
 * has a scope annotation, so Dagger calls it again for each injection. Several parameter types are
 * import aliases, so a signature shows the alias rather than the imported class name.
 */
package app.di3

import ads.AdInitializer as AdService
import analytics.CycleDayTrackingUseCase
import analytics.DeviceSizeUseCase
import analytics.FirstLaunchUseCase
import analytics.TrackEventUseCase
import analytics.UserActivatedUseCase
import auth.AnonymousAuthUseCase
import com.gartavio.womancalendar.launcher.mvp.LauncherPresenter
import app.auth2.AuthCredentialStore as CredentialStorage
import app.cycle3.CycleEntityRepository
import app.cycle4.FindDayOfCycleUseCase
import app.library.ClearMenstrualFlowTagsUseCase
import app.session3.SdkSession
import app.domain.notetypes.InitializeOrderedNoteTypesUseCase as UpdateOrderedNoteTypesUseCase
import app.common.KeyValueStore
import notification.permission.GetNotificationPermissionsUseCase
import country.params.UpdateAppParamsUseCase
import params.UpdateDeviceParamsUseCase
import country.params.UpdateProductParamsUseCase
import notification.NotificationChecker
import app.onboarding4.GetProfileUseCase
import app.onboarding4.InitUserUseCase
import onboarding7.ProfileRepository
import app.promo.PromoBannerResetUseCase as UpdatePromoBannersUseCase
import app.promo.model.PromoBannerRepository as PromoBannerService
import subscription.PurchaseStore
import analytics.params.SaveParamsAction
import session.usecase.SessionRefreshAction as StartOrRenewSession
import storage.Storage
import app.analytics2.TagRepository
import dagger.Module
import dagger.Provides

@Module
class UseCaseModule() {
    /**
     * AnonymousAuthUseCase receives the UpdateProductParamsUseCase built by
     * provideUpdateProductParamsUseCase further down, together with SdkSession and the credential
     * store, which is named here by the alias CredentialStorage.
     */
    @Provides
    fun provideAnonymousAuthUseCase(
        installationService: SdkSession,
        getProfileUseCase: GetProfileUseCase,
        updateProductParamsUseCase: UpdateProductParamsUseCase,
        updateDeviceParamsUseCase: UpdateDeviceParamsUseCase,
        authCredentialRepository: CredentialStorage
    ): AnonymousAuthUseCase {
        return AnonymousAuthUseCase(
            installationService,
            getProfileUseCase,
            updateProductParamsUseCase,
            updateDeviceParamsUseCase,
            authCredentialRepository
        )
    }

    /**
     * ClearMenstrualFlowTagsUseCase combines the tag repository with FindDayOfCycleUseCase, and
     * its product is one of the inputs to provideLauncherPresenter.
     */
    @Provides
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
     * This provider takes the key-value store as Storage, the same type that the first-launch,
     * activation and display providers request, and not the KeyValueStore given to the note-type
     * use case.
     */
    @Provides
    fun provideNotificationPermissionsUseCase(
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

    /**
     * InitUserUseCase shares TrackEventUseCase and SdkSession with other providers here, but
     * nothing in this module decides whether those arguments are the same instances.
     */
    @Provides
    fun provideInitUserUseCase(
        trackEventUseCase: TrackEventUseCase,
        profileRepository: ProfileRepository,
        installationService: SdkSession,
    ): InitUserUseCase {
        return InitUserUseCase(
            trackEventUseCase,
            profileRepository,
            installationService
        )
    }

    /**
     * This provider takes the product of every other provider here except
     * provideUpdateProductParamsUseCase, whose product reaches it through AnonymousAuthUseCase. It
     * adds PurchaseStore and the ad service and passes all of them on by position. Adding or
     * reordering a LauncherPresenter constructor parameter needs the same change in this parameter
     * list and in the call below.
     */
    @Provides
    fun provideLauncherPresenter(
        purchaseStore: PurchaseStore,
        clearMenstrualFlowTagsUseCase: ClearMenstrualFlowTagsUseCase,
        updateOrderedNoteTypesUseCase: UpdateOrderedNoteTypesUseCase,
        trackCycleInfoUseCase: CycleDayTrackingUseCase,
        trackEventUseCase: TrackEventUseCase,
        getProfileUseCase: GetProfileUseCase,
        initUserUseCase: InitUserUseCase,
        anonymousAuthUseCase: AnonymousAuthUseCase,
        updateAppParamsUseCase: UpdateAppParamsUseCase,
        runSessionUseCase: StartOrRenewSession,
        trackDisplayInfoUseCase: DeviceSizeUseCase,
        adService: AdService,
        trackFirstLaunchUseCase: FirstLaunchUseCase,
        updatePromoBannersUseCase: UpdatePromoBannersUseCase,
        trackUserActivatedUseCase: UserActivatedUseCase,
        getNotificationPermissionsUseCase: GetNotificationPermissionsUseCase
    ): LauncherPresenter {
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

    /**
     * CycleDayTrackingUseCase combines the cycle repository, the profile repository and
     * FindDayOfCycleUseCase with event tracking.
     */
    @Provides
    fun provideTrackCycleInfoUseCase(
        cycleRepository: CycleEntityRepository,
        trackEventUseCase: TrackEventUseCase,
        findDayOfCycleUseCase: FindDayOfCycleUseCase,
        profileRepository: ProfileRepository
    ): CycleDayTrackingUseCase {
        return CycleDayTrackingUseCase(
            cycleRepository,
            trackEventUseCase,
            findDayOfCycleUseCase,
            profileRepository
        )
    }

    /**
     * FirstLaunchUseCase gets the Storage key-value type along with SdkSession and event tracking.
     */
    @Provides
    fun provideTrackFirstLaunchUseCase(
        keyValueStorage: Storage,
        trackEventUseCase: TrackEventUseCase,
        installationService: SdkSession,
    ): FirstLaunchUseCase {
        return FirstLaunchUseCase(
            keyValueStorage,
            trackEventUseCase,
            installationService
        )
    }

    @Provides
    fun provideTrackUserActivatedUseCase(
        keyValueStorage: Storage,
        trackEventUseCase: TrackEventUseCase,
        getProfileUseCase: GetProfileUseCase,
    ): UserActivatedUseCase {
        return UserActivatedUseCase(
            keyValueStorage,
            trackEventUseCase,
            getProfileUseCase
        )
    }

    /**
     * Both UpdateAppParamsUseCase and UpdateProductParamsUseCase receive SaveParamsAction, and
     * each pairs it with a different source: SdkSession here and GetProfileUseCase in the
     * next-but-one provider.
     */
    @Provides
    fun provideUpdateAppParamsUseCase(
        installationService: SdkSession,
        updateParamsUseCase: SaveParamsAction
    ): UpdateAppParamsUseCase {
        return UpdateAppParamsUseCase(
            installationService,
            updateParamsUseCase
        )
    }

    /**
     * Unlike the other storage-backed providers, this one requests KeyValueStore rather than
     * Storage. The return type is the alias for InitializeOrderedNoteTypesUseCase.
     */
    @Provides
    fun provideUpdateOrderedNoteTypesUseCase(
        keyValueStorage: KeyValueStore
    ): UpdateOrderedNoteTypesUseCase {
        return UpdateOrderedNoteTypesUseCase(
            keyValueStorage
        )
    }

    @Provides
    fun provideUpdateProductParamsUseCase(
        getProfileUseCase: GetProfileUseCase,
        updateParamsUseCase: SaveParamsAction
    ): UpdateProductParamsUseCase {
        return UpdateProductParamsUseCase(
            getProfileUseCase,
            updateParamsUseCase
        )
    }

    /**
     * Both names in this signature are aliases: PromoBannerResetUseCase is built from
     * PromoBannerRepository.
     */
    @Provides
    fun provideUpdatePromoBannersUseCase(
        promoBannerService: PromoBannerService,
    ): UpdatePromoBannersUseCase {
        return UpdatePromoBannersUseCase(
            promoBannerService,
        )
    }

    /**
     * This builds DeviceSizeUseCase, which provideLauncherPresenter receives as
     * trackDisplayInfoUseCase.
     */
    @Provides
    fun provideTrackDisplayInfoUseCase(
        installationService: SdkSession,
        keyValueStorage: Storage,
        trackEventUseCase: TrackEventUseCase
    ): DeviceSizeUseCase {
        return DeviceSizeUseCase(
            installationService,
            keyValueStorage,
            trackEventUseCase
        )
    }
}
