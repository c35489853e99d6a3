/*
 * Collects the stored flow with an ActionEvent built from the stored action.
 */
package app.otp

import kotlinx.coroutines.flow.Flow

internal class ActionCollector(
    val flow: Flow<Any>,
    val action: OtpAction
) {

    suspend fun collect() {
        flow.collect(ActionEvent(action))
    }
}
