package app.auth2

import io.reactivex.Completable

interface BiometricService {

    fun canAuthenticate(): Boolean

    /**
     * Completes when the user passes the biometric prompt.
     */
    fun authenticate(): Completable

    /**
     * 0 when biometrics are unavailable, 1 with iris or face hardware, 2 otherwise.
     */
    fun getBiometricType(): Int
}
