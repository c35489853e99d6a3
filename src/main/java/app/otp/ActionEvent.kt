package app.otp

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each collected value to the action it is built around (ActionCollector).
 */
class ActionEvent(private val action: OtpAction) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        action.perform(value)
    }
}
