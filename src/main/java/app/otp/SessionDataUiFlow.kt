package app.otp

import kotlinx.coroutines.flow.Flow

/**
 * The session data for the screen of viewModel; each value is passed on as it is.
 */
class SessionDataUiFlow(
    private val updates: Flow<SessionData?>,
    private val viewModel: SPayViewModel,
) : Flow<SessionData?> by updates
