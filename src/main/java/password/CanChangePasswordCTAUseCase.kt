package password

import app.common.SafeUseCase
import app.dradario.DradarioHolder
import javax.inject.Inject

/**
 * True when the current profile already has a PIN (a pass type other than 0), so the PIN step's
 * call to action is about changing it. The parameter is unused.
 */
class CanChangePasswordCTAUseCase @Inject constructor(
    private val profileRepository: DradarioHolder
) : SafeUseCase<Any?, Boolean>() {

    override fun execute(parameter: Any?): Boolean = profileRepository.getCurrent().reminder.passType != 0
}
