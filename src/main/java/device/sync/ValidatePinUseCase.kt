package device.sync

import app.common.SafeUseCase
import app.dradario.DradarioHolder

/**
 * True when the entered PIN equals the password stored on the current profile.
 */
class ValidatePinUseCase(private val profileRepository: DradarioHolder) : SafeUseCase<String, Boolean>() {

    override fun execute(parameter: String): Boolean =
        parameter == profileRepository.getCurrent().reminder.password
}
