package app.otp

/**
 * Base of the pay SDK's screen-event handlers: a subclass handles its own events and hands the
 * rest here, where they are left alone.
 */
open class BaseHandler(
    protected val metricFacade: MetricFacade,
    protected val dataContract: SPayDataContract,
    protected val sPaySdkReducer: SPaySdkReducer,
) {

    open fun handle(event: ScreenEvent) {}

    protected fun sendStatus(event: MetricEvent, rawData: String?) {
        metricFacade.send(event, rawData)
    }
}
