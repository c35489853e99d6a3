/*
 * Wires the profile app settings screen into Dagger, building its presenter from use cases made
 * here plus stores, tracking and permissions bound elsewhere in the graph. Dagger matches
 * providers by return type, so the method names need not match what they return. Three chains feed
 * the presenter: the promo URL resolver into the links loader, the fragment's biometric service
 * into the biometric-type use case, and notification permissions with event tracking into the
 * permission use case and then the enabled check. No provider is scoped, so each request reruns
 * its method and yields a new instance.
 */
package settings.di

import auth.biometric.BiometricAuthenticator as AndroidBiometricService
import app.auth2.BiometricService
import app.billing2.PurchaseStore
import app.common.KeyValueStore
import app.content2.TrackEventUseCase
import app.notification.NotificationPermissions
import app.permission2.GetNotificationPermissionsUseCase
import app.permission2.IsNotificationsEnabledUseCase
import app.profile.interactor.GenerateDebugDataUseCase
import app.profile.interactor.GetUserUseCase
import app.profile.interactor.GetWeightMetricSystemUseCase
import app.profile.interactor.SaveWeightMetricSystemUseCase
import app.settings.ui.ProfileAppSettingsFragment
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.settings.settings.mvp.ProfileAppSettingsPresenter
import dagger.Module
import dagger.Provides
import device.sync.GetAvailableBiometricTypeUseCase
import promo6.PromoLinksLoader
import promo6.PromoUrlResolver

@Module
class SettingsModule {

    @Provides
    fun provideBiometricPrompt(fragment: ProfileAppSettingsFragment): BiometricService {
        // The fragment must be attached to an activity when this runs, or the non-null assertion
        // throws; the activity hosts the authenticator and supplies the prompt title string.
        val activity = fragment.activity!!
        return AndroidBiometricService(
            activity,
            activity.getString(R.string.auth_fingerprint_title)
        )
    }

    @Provides
    fun provideChangeMeasurementSystemUseCase(keyValueStorage: KeyValueStore): SaveWeightMetricSystemUseCase {
        return SaveWeightMetricSystemUseCase(keyValueStorage)
    }

    @Provides
    fun provideCheckMetricSystemUseCase(keyValueStorage: KeyValueStore): GetWeightMetricSystemUseCase {
        return GetWeightMetricSystemUseCase(keyValueStorage)
    }

    @Provides
    fun provideGetAppByTypeUseCase(): PromoUrlResolver {
        return PromoUrlResolver()
    }

    /**
     * The parameter is filled from provideGetAppByTypeUseCase, matched by its PromoUrlResolver
     * type.
     */
    @Provides
    fun provideGetAvailableAppListUseCase(
        getAppByTypeUseCase: PromoUrlResolver,
    ): PromoLinksLoader {
        return PromoLinksLoader(getAppByTypeUseCase)
    }

    /**
     * This service comes from the fragment-based provider above, so the use case can only be built
     * in a graph that binds ProfileAppSettingsFragment.
     */
    @Provides
    fun provideGetAvailableBiometricTypeUseCase(
        biometricService: BiometricService
    ): GetAvailableBiometricTypeUseCase {
        return GetAvailableBiometricTypeUseCase(biometricService)
    }

    @Provides
    fun provideGetNotificationPermissionsUseCase(
        permissionService: NotificationPermissions,
        trackEventUseCase: TrackEventUseCase,
    ): GetNotificationPermissionsUseCase {
        return GetNotificationPermissionsUseCase(permissionService, trackEventUseCase)
    }

    /**
     * Gets the NotificationPermissions binding both directly and through the
     * GetNotificationPermissionsUseCase built above.
     */
    @Provides
    fun provideIsNotificationsEnabledUseCase(
        permissionService: NotificationPermissions,
        getNotificationPermissionsUseCase: GetNotificationPermissionsUseCase
    ): IsNotificationsEnabledUseCase {
        return IsNotificationsEnabledUseCase(permissionService, getNotificationPermissionsUseCase)
    }

    @Provides
    fun createProfileAppSettingsPresenter(
        purchaseStore: PurchaseStore,
        getProfileUseCase: GetUserUseCase,
        trackEventUseCase: TrackEventUseCase,
        getAvailableAppListUseCase: PromoLinksLoader,
        getAvailableBiometricTypeUseCase: GetAvailableBiometricTypeUseCase,
        changeMeasurementSystemUseCase: SaveWeightMetricSystemUseCase,
        isNotificationsEnabledUseCase: IsNotificationsEnabledUseCase,
        checkMetricSystemUseCase: GetWeightMetricSystemUseCase,
        generateDebugDataUseCase: GenerateDebugDataUseCase,
    ): ProfileAppSettingsPresenter {
        return ProfileAppSettingsPresenter(
            purchaseStore,
            getProfileUseCase,
            trackEventUseCase,
            getAvailableAppListUseCase,
            getAvailableBiometricTypeUseCase,
            changeMeasurementSystemUseCase,
            isNotificationsEnabledUseCase,
            checkMetricSystemUseCase,
            generateDebugDataUseCase,
        )
    }
}
