/*
 * Builds the QR failure screen's view model. It starts in Initial and shows that state. Each
 * action becomes a FailureResult effect, and the state stays the same.
 */
package ru.evtatia.sdk.auth.qrAuth.failure.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import mvi.Out
import mvi.input
import mvi.output
import ru.evtatia.sdk.auth.qrAuth.failure.FailureAction
import ru.evtatia.sdk.auth.qrAuth.failure.FailureResult
import ru.evtatia.sdk.auth.qrAuth.failure.FailureState
import ru.evtatia.sdk.auth.qrAuth.failure.QrAuthFailureViewModel

/** Makes the failure screen's view model: Back leaves the sign-in, RetryScan asks for a new scan. */
internal class QrAuthFailureViewModelFactory : ViewModelProvider.Factory {

    /**
     * The requested modelClass is not checked; a QrAuthFailureViewModel is returned for any class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        QrAuthFailureViewModel(
            "QrAuthFailure",
            { Out<FailureState, FailureAction>(FailureState.Initial) { input { showState(this.state) } } },
            {
                { state, action ->
                    val result = when (action) {
                        // Back maps to Dismissed, and RetryScan maps to Succeeded, which asks for
                        // a new scan.
                        FailureAction.Back -> FailureResult.Dismissed
                        FailureAction.RetryScan -> FailureResult.Succeeded
                    }
                    Out(state) {
                        output { showEffect(result) }
                        // After the result is emitted, the next action is read from source instead
                        // of showing the state again.
                        input(source)
                    }
                }
            }
        ) as T
}
