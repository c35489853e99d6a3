package app.di2;

import com.gartavio.womancalendar.settings.ui.SettingsActivity;

/**
 * Dagger injector for SettingsActivity (com.gartavio.womancalendar.settings.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent(modules = {app.di.factory2.CycleUseCaseFactory.class, SettingsActivitySubcomponent.SettingsActivityModule.class})
public interface SettingsActivitySubcomponent extends dagger.android.AndroidInjector<SettingsActivity> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<SettingsActivity> {
    }

    /** The screen's biometric prompt and its list of the maker's other apps. */
    @dagger.Module
    class SettingsActivityModule {
        @dagger.Provides
        app.auth2.BiometricService provideBiometricService(SettingsActivity activity) {
            return new auth.biometric.BiometricAuthenticator(activity,
                    activity.getString(com.gartavio.womancalendar.R.string.auth_fingerprint_title));
        }

        @dagger.Provides
        promo6.PromoLinksLoader provideAvailableAppList() {
            return new promo6.PromoLinksLoader(new promo6.PromoUrlResolver());
        }
    }
}
