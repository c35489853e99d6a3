package app.otp

/**
 * StateEmitSuspend's collector around an OtpAction: the ActionEvent that ActionCollector builds
 * around its action, passing each value of the flow to the action.
 */
internal typealias StateWrapper = ActionEvent
