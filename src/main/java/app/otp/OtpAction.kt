package app.otp

/**
 * An action of the pay SDK's code screens that is performed with each value of a flow
 * (ActionCollector hands the values to it through an ActionEvent).
 */
fun interface OtpAction {

    fun perform(value: Any?)
}
