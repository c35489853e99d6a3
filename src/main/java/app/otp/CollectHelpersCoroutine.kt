/*
 * Suspends while passing each value of the flow to a HelpersCollector built on helpersView.
 */
package app.otp

import kotlinx.coroutines.flow.Flow

internal suspend fun Flow<*>.collectHelpers(helpersView: HelpersView) {
    collect(HelpersCollector(helpersView))
}
