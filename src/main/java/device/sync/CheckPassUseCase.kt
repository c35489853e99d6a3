package device.sync

import app.dradario.DradarioHolder

/**
 * Checks the passcode against the stored profile.
 */
class CheckPassUseCase(private val profileRepository: DradarioHolder)
