package app.otp

/**
 * State of the pay SDK's session: the order's status, null before one is known.
 */
class SPayState(val orderStatus: Any? = null)
