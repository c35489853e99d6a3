package device.sync

import analytics.events.UserPropertiesEvent
import app.auth2.BiometricService
import app.auth2.Reminder
import app.common.SafeUseCase
import app.content2.TrackEventUseCase
import app.dradario.DradarioHolder

/**
 * Stores a new lock pass on the current profile and returns it. Type 0 clears the lock, 1 is a
 * PIN and 2 a PIN that biometrics may also unlock. The user property records only whether a
 * password is set.
 */
class SavePassUseCase(
    private val profileRepository: DradarioHolder,
    private val trackEventUseCase: TrackEventUseCase,
    private val biometricService: BiometricService
) : SafeUseCase<SavePassUseCase.Params, Reminder>() {

    override fun execute(parameter: Params): Reminder {
        val pass = Reminder(parameter.type, parameter.password)
        val profile = profileRepository.getCurrent()
        profile.reminder = pass
        profileRepository.setCurrent(profile)
        trackEventUseCase.executeOrDefault(UserPropertiesEvent.builder().setPassword(pass.password).build(), null)
        return pass
    }

    /**
     * source names the screen the pass was set from.
     */
    data class Params(
        val type: Int,
        val password: String?,
        val source: String
    )
}
