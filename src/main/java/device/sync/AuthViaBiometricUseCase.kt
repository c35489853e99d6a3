package device.sync

import app.auth2.BiometricService
import com.gartavio.womancalendar.domain.auth.exception.BiometricNotAvailableException
import com.gartavio.womancalendar.domain.common.exception.UseCaseException
import io.reactivex.Completable

/**
 * Shows the biometric prompt when the device has biometrics and the stored pass lets them unlock
 * it (pass type 2), and completes when the user passes. Otherwise it fails with
 * BiometricNotAvailableException. Errors come wrapped in UseCaseException.
 */
class AuthViaBiometricUseCase(
    private val biometricService: BiometricService,
    private val getBiometricAuthDataUseCase: GetBiometricAuthDataUseCase
) {

    fun execute(param: Any?): Completable {
        return Completable.defer {
            val (biometricType, isBiometricEnabled) = getBiometricAuthDataUseCase.execute(null)
                .onErrorReturnItem(Pair(0, false))
                .blockingGet()
            if (biometricType != 0 && isBiometricEnabled) {
                biometricService.authenticate()
            } else {
                Completable.error(BiometricNotAvailableException())
            }
        }.onErrorResumeNext { throwable -> Completable.error(UseCaseException.wrap(throwable)) }
    }
}
