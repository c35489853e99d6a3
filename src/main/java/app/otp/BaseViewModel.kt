package app.otp

import androidx.lifecycle.ViewModel

/**
 * Base of the pay SDK's view models: logs their actions through MetricFacade and hands the events
 * that a subclass does not handle here, where they are left alone. A view model made without
 * the SDK's dependencies (SPayRepositoryViewModel) has none to read.
 */
abstract class BaseViewModel private constructor(
    private val metricFacadeOrNull: MetricFacade?,
    private val dataContractOrNull: SPayDataContract?,
    private val sPaySdkReducerOrNull: SPaySdkReducer?,
    protected val clearSdkUtil: ClearSdkUtil?,
) : ViewModel() {

    constructor() : this(null, null, null, null)

    constructor(
        metricFacade: MetricFacade,
        dataContract: SPayDataContract,
        sPaySdkReducer: SPaySdkReducer,
    ) : this(metricFacade, dataContract, sPaySdkReducer, null)

    constructor(
        metricFacade: MetricFacade,
        dataContract: SPayDataContract,
        clearSdkUtil: ClearSdkUtil,
        sPaySdkReducer: SPaySdkReducer,
    ) : this(metricFacade, dataContract, sPaySdkReducer, clearSdkUtil)

    protected val dataContract: SPayDataContract
        get() = checkNotNull(dataContractOrNull) { "No data contract" }

    protected val sPaySdkReducer: SPaySdkReducer
        get() = checkNotNull(sPaySdkReducerOrNull) { "No reducer" }

    open fun handleEvent(event: ViewEvent) {}

    protected fun logEvent(metricAction: MetricAction, rawData: String?) {
        metricFacadeOrNull?.send(metricAction, rawData)
    }
}
