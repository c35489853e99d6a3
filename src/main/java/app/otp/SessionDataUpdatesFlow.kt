package app.otp

import kotlinx.coroutines.flow.Flow

/**
 * The updates of the session data; each value is passed on as it is.
 */
class SessionDataUpdatesFlow(
    private val sessionDataFlow: Flow<SessionData?>,
) : Flow<SessionData?> by sessionDataFlow
