package app.otp

import kotlinx.coroutines.flow.FlowCollector

/**
 * Writes each collected screen state into the session data (collectScreenState).
 */
class SessionDataCollector(private val sessionData: SessionData) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        sessionData.screenState = value
    }
}
