package app.otp

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Session storage of the bank-app pay SDK, handed to its view models and presenters.
 */
class SPayStorage {

    val state = MutableStateFlow(SPayState())

    /**
     * The session's data once the SDK has it; null before (SPayViewModel shows it).
     */
    val sessionData = MutableStateFlow<SessionData?>(null)
}
