package app.otp

import dn0.p0_2

internal class ActionCollector(
    val flow: p0_2<Any>,
    val action: OtpAction
) {

    /**
     * Suspends until the flow completes, passing each value to an ActionEvent built around this
     * action.
     */
    suspend fun collect() {
        flow.collect(ActionEvent(action))
    }
}
