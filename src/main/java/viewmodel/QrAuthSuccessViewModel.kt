package viewmodel

import mvi.Out
import ru.evtatia.sdk.auth.qrAuth.success.QrAuthSuccess
import ru.evtatia.sdk.march.Configuration
import ru.evtatia.sdk.march.RuntimeViewModel

/** The QR sign-in success screen's view model: its effects close the screen, its failures are told. */
class QrAuthSuccessViewModel(
    featureName: String,
    initial: Configuration<QrAuthSuccess.State, QrAuthSuccess.Action, QrAuthSuccess.Effect>.() -> Out<QrAuthSuccess.State, QrAuthSuccess.Action>,
    logic: Configuration<QrAuthSuccess.State, QrAuthSuccess.Action, QrAuthSuccess.Effect>.() -> (QrAuthSuccess.State, QrAuthSuccess.Action) -> Out<QrAuthSuccess.State, QrAuthSuccess.Action>,
) : RuntimeViewModel<QrAuthSuccess.State, QrAuthSuccess.Action, QrAuthSuccess.Effect>(featureName, initial, logic) {

    val finishFlow get() = effects

    val messageFlow get() = exceptions
}
