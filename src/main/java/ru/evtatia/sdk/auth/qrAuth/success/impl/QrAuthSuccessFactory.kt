/*
 * Builds the success screen's view model with its whole logic inline. It starts in Content and
 * shows it, and Close, its only action, sends CloseScreen.
 */
package ru.evtatia.sdk.auth.qrAuth.success.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import mvi.Out
import mvi.input
import mvi.output
import ru.evtatia.sdk.auth.qrAuth.success.QrAuthSuccess
import viewmodel.QrAuthSuccessViewModel

/** Makes the success screen's view model: Close closes the screen. */
class QrAuthSuccessFactory : ViewModelProvider.Factory {

    /**
     * The cast is unchecked: a QrAuthSuccessViewModel is returned whatever modelClass asks for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        QrAuthSuccessViewModel(
            "QrAuthSuccess",
            { Out<QrAuthSuccess.State, QrAuthSuccess.Action>(QrAuthSuccess.State.Content) { input { showState(this.state) } } },
            {
                { state, action ->
                    when (action) {
                        // The state stays as it is, the effect goes out, and the next action is
                        // awaited from source.
                        QrAuthSuccess.Action.Close -> Out(state) {
                            output { showEffect(QrAuthSuccess.Effect.CloseScreen) }
                            input(source)
                        }
                    }
                }
            }
        ) as T
}
