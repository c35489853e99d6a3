package app.di2;

import com.gartavio.womancalendar.onboarding.step.pin.ui.SecurityPinFragment;

/**
 * Dagger injector for SecurityPinFragment (com.gartavio.womancalendar.onboarding.step.pin.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent(modules = {SecurityPinFragmentSubcomponent.BiometricModule.class})
public interface SecurityPinFragmentSubcomponent extends dagger.android.AndroidInjector<SecurityPinFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<SecurityPinFragment> {
    }

    /** The step offers fingerprint sign-in through the biometric prompt of this fragment. */
    @dagger.Module
    class BiometricModule {
        @dagger.Provides
        app.auth2.BiometricService provideBiometricService(SecurityPinFragment fragment) {
            return new auth.biometric.BiometricAuthenticator(fragment, fragment.requireContext(),
                    fragment.getString(com.gartavio.womancalendar.R.string.auth_fingerprint_title));
        }
    }
}
