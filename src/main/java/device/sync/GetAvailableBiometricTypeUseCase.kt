package device.sync

import javax.inject.Inject
import app.auth2.BiometricService
import app.common.SafeUseCase

/**
 * Reports which biometric the device offers: 0 none, 1 iris or face, 2 otherwise.
 */
class GetAvailableBiometricTypeUseCase @Inject constructor(
    private val biometricService: BiometricService
) : SafeUseCase<Any?, Int>() {

    override fun execute(param: Any?): Int = biometricService.getBiometricType()
}
