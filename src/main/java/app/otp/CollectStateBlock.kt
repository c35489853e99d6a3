package app.otp

/**
 * CollectStateCoroutine's event and block are the roles of OtpAction and ActionEvent
 * (ActionCollector): each value of the flow is passed to the event the block is built around.
 */
typealias StateEvent = OtpAction

typealias CollectStateBlock = ActionEvent
