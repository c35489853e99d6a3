/*
 * Provider functions that build the settings screen's dependencies, each taking its inputs as
 * parameters and returning a new instance. Several types here are import aliases, such as
 * PinStore, Authenticator2 and the two promo types, so the real classes are named in the imports.
 * Outputs chain into each other: the app-by-type resolver feeds the app list loader, the biometric
 * prompt feeds PinStore, and the notification permissions use case feeds the notifications-enabled
 * check. Everything ends in createViewModelFactory, which hands the built instances to
 * ProfileAppSettingsViewModel.
 */
package di2

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.viewModelFactory
import analytics.TrackEventUseCase
import app.auth2.BiometricService as Authenticator2
import app.cycle4.FindCycleUseCase
import app.profile.interactor.GenerateDebugDataUseCase
import app.onboarding4.GetProfileUseCase
import app.onboarding4.GetWeightMetricSystemAction
import app.onboarding4.SaveWeightMetricSystemAction
import promo6.PromoUrlResolver as GetAppByTypeUseCase
import promo6.PromoLinksLoader as GetAvailableAppListUseCase
import auth.biometric.BiometricAuthenticator
import device.sync.GetAvailableBiometricTypeUseCase as PinStore
import com.gartavio.womancalendar.R
import app.cycle3.CycleEntityRepository
import app.cycle3.PredictedCyclesService
import notification.NotificationChecker
import notification.permission.GetNotificationPermissionsUseCase
import notification.permission.IsNotificationAndAlarmAllowedUseCase
import profile.settings.ProfileAppSettingsViewModel
import storage.Storage
import subscription.PurchaseStore

internal class SettingsModule {

    /**
     * Needs the FragmentActivity both to host the prompt and to resolve the localized title from
     * resources, so the authenticator is tied to that activity's lifetime.
     */
    fun provideBiometricPrompt(activity: FragmentActivity): Authenticator2 {
        return BiometricAuthenticator(activity, activity.getString(R.string.auth_fingerprint_title))
    }

    fun provideChangeMeasurementSystemUseCase(keyValueStorage: Storage): SaveWeightMetricSystemAction {
        return SaveWeightMetricSystemAction(keyValueStorage)
    }

    fun provideCheckMetricSystemUseCase(keyValueStorage: Storage): GetWeightMetricSystemAction {
        return GetWeightMetricSystemAction(keyValueStorage)
    }

    fun provideCycleSummaryUseCase(
        cycleRepository: CycleEntityRepository,
        predictedCyclesService: PredictedCyclesService
    ): FindCycleUseCase {
        return FindCycleUseCase(cycleRepository, predictedCyclesService)
    }

    /**
     * Has no inputs; each call makes a fresh resolver, so callers that want one shared instance
     * must reuse the returned value.
     */
    fun provideGetAppByTypeUseCase(): GetAppByTypeUseCase = GetAppByTypeUseCase()

    fun provideGetAvailableAppListUseCase(getAppByTypeUseCase: GetAppByTypeUseCase): GetAvailableAppListUseCase {
        return GetAvailableAppListUseCase(getAppByTypeUseCase)
    }

    fun provideBiometricTypeUseCase(biometricService: Authenticator2): PinStore {
        return PinStore(biometricService)
    }

    /**
     * The same Storage and NotificationChecker instances may also be passed to other providers
     * here; nothing in this function copies them.
     */
    fun provideGetNotificationPermissionsUseCase(
        permissionService: NotificationChecker,
        trackEventUseCase: TrackEventUseCase,
        keyValueStorage: Storage
    ): GetNotificationPermissionsUseCase {
        return GetNotificationPermissionsUseCase(permissionService, trackEventUseCase, keyValueStorage)
    }

    fun provideNotificationsEnabledUseCase(
        permissionService: NotificationChecker,
        getNotificationPermissionsUseCase: GetNotificationPermissionsUseCase
    ): IsNotificationAndAlarmAllowedUseCase {
        return IsNotificationAndAlarmAllowedUseCase(permissionService, getNotificationPermissionsUseCase)
    }

    /**
     * Takes already-built use cases rather than building them, so the provider functions above
     * must run first to supply these arguments.
     */
    fun createViewModelFactory(
        purchaseStore: PurchaseStore,
        getProfileUseCase: GetProfileUseCase,
        trackEventUseCase: TrackEventUseCase,
        getAvailableAppListUseCase: GetAvailableAppListUseCase,
        getAvailableBiometricTypeUseCase: PinStore,
        changeMeasurementSystemUseCase: SaveWeightMetricSystemAction,
        isNotificationsEnabledUseCase: IsNotificationAndAlarmAllowedUseCase,
        checkMetricSystemUseCase: GetWeightMetricSystemAction,
        generateDebugDataUseCase: GenerateDebugDataUseCase
    ): ViewModelProvider.Factory {
        // Only ProfileAppSettingsViewModel has an initializer; with the AndroidX initializer
        // factory, asking it for any other class throws IllegalArgumentException.
        return viewModelFactory {
            // The lambda captures the instances passed in, so every view model this factory
            // creates shares the same use case objects. Arguments are positional and must stay in
            // the constructor's order.
            addInitializer(ProfileAppSettingsViewModel::class) {
                ProfileAppSettingsViewModel(
                    purchaseStore,
                    getProfileUseCase,
                    trackEventUseCase,
                    getAvailableAppListUseCase,
                    getAvailableBiometricTypeUseCase,
                    changeMeasurementSystemUseCase,
                    isNotificationsEnabledUseCase,
                    checkMetricSystemUseCase,
                    generateDebugDataUseCase
                )
            }
        }
    }
}
