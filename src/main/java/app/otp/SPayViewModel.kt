/*
 * View model that adds two things to BaseViewModel: a session data state flow built from storage,
 * and a command stream.
 */
package app.otp

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

class SPayViewModel(
    metricFacade: MetricFacade,
    sPayDataContract: SPayDataContract,
    clearSdkUtil: ClearSdkUtil,
    sPaySdkReducer: SPaySdkReducer,
    sPayStorage: SPayStorage
) : BaseViewModel(
    metricFacade,
    sPayDataContract,
    clearSdkUtil,
    sPaySdkReducer
) {

    /**
     * Wraps the stored session data in three flow layers, the outer one also given this view
     * model, and shares the result in viewModelScope. The value starts as null, and upstream runs
     * only while at least one collector is subscribed.
     */
    val dataFlow = SessionDataUiFlow(
        SessionDataUpdatesFlow(SessionDataFlow(sPayStorage.sessionData)),
        this
    )
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = null
        )

    /**
     * The commands for its screen (ViewBindingFragment collects them while started); this view
     * model sends none.
     */
    val commands: SharedFlow<Command> = MutableSharedFlow()
}
