package ru.evtatia.sdk.auth.qrAuth.failure

import mvi.Out
import ru.evtatia.sdk.march.Configuration
import ru.evtatia.sdk.march.RuntimeViewModel

/** The failure screen shows the route's failure; it has no state of its own. */
sealed interface FailureState {
    data object Initial : FailureState
}

sealed interface FailureAction {
    data object Back : FailureAction
    data object RetryScan : FailureAction
}

/** How the failure screen ends: left, or with a new scan asked for. */
sealed interface FailureResult {
    data object Dismissed : FailureResult
    data object Succeeded : FailureResult
}

/** The failure screen's view model, under the name its screen calls. */
class QrAuthFailureViewModel(
    featureName: String,
    initial: Configuration<FailureState, FailureAction, FailureResult>.() -> Out<FailureState, FailureAction>,
    logic: Configuration<FailureState, FailureAction, FailureResult>.() -> (FailureState, FailureAction) -> Out<FailureState, FailureAction>,
) : RuntimeViewModel<FailureState, FailureAction, FailureResult>(featureName, initial, logic) {

    fun onEvent(action: FailureAction) = handleAction(action)
}
