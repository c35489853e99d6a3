package device.sync

import app.auth2.BiometricService
import app.dradario.DradarioHolder
import com.gartavio.womancalendar.domain.auth.exception.BiometricNotProvidedException
import com.gartavio.womancalendar.domain.common.exception.UseCaseException
import io.reactivex.rxjava3.core.Single

/**
 * Emits the device's biometric type (0 none, 1 face or iris, 2 fingerprint) and whether the
 * stored pass unlocks with biometrics (pass type 2). When the hardware is there but nothing is
 * enrolled it fails with BiometricNotProvidedException carrying the type. Errors come wrapped in
 * UseCaseException.
 */
class GetBiometricAuthDataUseCase(
    private val profileRepository: DradarioHolder,
    private val biometricService: BiometricService
) {

    fun execute(param: Any?): Single<Pair<Int, Boolean>> {
        return Single.fromCallable {
            val biometricType = biometricService.getBiometricType()
            if (biometricType != 0 && !biometricService.canAuthenticate()) {
                throw BiometricNotProvidedException(biometricType)
            }
            Pair(biometricType, profileRepository.getCurrent().reminder.passType == 2)
        }.onErrorResumeNext { throwable -> Single.error(UseCaseException.wrap(throwable)) }
    }
}
