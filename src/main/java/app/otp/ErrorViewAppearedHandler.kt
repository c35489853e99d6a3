/*
 * Reports the error-view status metric for ErrorViewAppeared events and passes every other screen
 * event to the base handler.
 */
package app.otp

class ErrorViewAppearedHandler(
    metricFacade: MetricFacade,
    sPayDataContract: SPayDataContract,
    sPaySdkReducer: SPaySdkReducer,
) : BaseHandler(metricFacade, sPayDataContract, sPaySdkReducer) {

    override fun handle(event: ScreenEvent) {
        when (event) {
            is ErrorViewAppeared -> sendStatus(MetricEvent.LC_STATUS_ERROR_VIEW_APPEARED, null)
            else -> super.handle(event)
        }
    }
}
