package app.di2

import app.auth2.BiometricService
import app.onboarding.pin.SecurityPinStepFragment
import auth.biometric.BiometricAuthenticator
import com.gartavio.womancalendar.R
import dagger.Module
import dagger.Provides

/**
 * The PIN step asks the device which biometric it offers; the prompt, if any, is hosted by the
 * step fragment itself.
 */
@Module
class SecurityPinStepModule {

    @Provides
    fun provideBiometricService(fragment: SecurityPinStepFragment): BiometricService =
        BiometricAuthenticator(fragment, fragment.requireContext(), fragment.getString(R.string.auth_fingerprint_title))
}
