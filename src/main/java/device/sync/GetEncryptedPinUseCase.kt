package device.sync

import app.auth2.BackupCrypto
import app.common.SafeUseCase
import app.content2.TrackEventUseCase
import app.dradario.UserProfile

/**
 * The profile's PIN encrypted for support (Base64 text), for the forgot-PIN e-mail; null when the
 * profile has no password.
 */
class GetEncryptedPinUseCase(
    private val crypto: BackupCrypto,
    private val trackEventUseCase: TrackEventUseCase
) : SafeUseCase<UserProfile?, String?>() {

    override fun execute(parameter: UserProfile?): String? {
        val password = parameter?.reminder?.password ?: return null
        return crypto.encrypt(password.toByteArray(Charsets.UTF_8)).toString(Charsets.UTF_8)
    }
}
