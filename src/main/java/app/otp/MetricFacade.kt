package app.otp

/**
 * Metrics of the bank-app pay SDK: its handlers send lifecycle statuses (BaseHandler.sendStatus)
 * and its view models log user actions (BaseViewModel.logEvent), each with optional raw data.
 */
interface MetricFacade {

    fun send(event: MetricEvent, rawData: String?)

    fun send(action: MetricAction, rawData: String?)
}
