package app.otp

import kotlinx.coroutines.flow.Flow

/**
 * The storage's session data as a flow; each value is passed on as it is.
 */
class SessionDataFlow(
    private val sessionData: Flow<SessionData?>,
) : Flow<SessionData?> by sessionData
