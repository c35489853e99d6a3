/*
 * Suspends while passing each value of the flow to a SessionDataCollector built on sessionData.
 */
package app.otp

import kotlinx.coroutines.flow.Flow

internal suspend fun Flow<*>.collectScreenState(sessionData: SessionData) {
    collect(SessionDataCollector(sessionData))
}
