package ru.evtatia.sdk.auth.qrAuth.info

import ru.evtatia.sdk.auth.api.model.ApplicationInfo
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.march.RuntimeViewModel
import mvi.Out

/**
 * The QR sign-in request seen on this device: the application that asks to sign in, which the user
 * approves (Confirm) or turns down (Decline, Close).
 */
object QrAuthInfo {
    sealed interface State
    sealed interface Action
    sealed interface Effect
}

typealias QrAuthInfoState = QrAuthInfo.State

typealias QrAuthInfoEffect = QrAuthInfo.Effect

/** The request of [processId] is being read or answered. */
data class Loading(val processId: String? = null) : QrAuthInfo.State

data class Loaded(val processId: String, val info: ApplicationInfo) : QrAuthInfo.State

/** The request could not be read; the screen can only be closed. */
data class ErrorInfo(val processId: String, val failure: Failure) : QrAuthInfo.State

/** The approval failed; it can be tried again. */
data class ErrorAccept(val processId: String, val failure: Failure) : QrAuthInfo.State

/** Reads the request of [processId]; the screen sends it once as it is first shown. */
data class LoadInfo(val processId: String) : QrAuthInfo.Action

data class Confirm(val processId: String) : QrAuthInfo.Action

data class Decline(val processId: String) : QrAuthInfo.Action

data object Close : QrAuthInfo.Action

data object Retry : QrAuthInfo.Action

data class InfoLoaded(val info: ApplicationInfo) : QrAuthInfo.Action

data class InfoFailed(val failure: Failure) : QrAuthInfo.Action

data object Accepted : QrAuthInfo.Action

data class AcceptFailed(val failure: Failure) : QrAuthInfo.Action

/** The user turned the request down; the request is declined and the screen closes. */
data object Finished : QrAuthInfo.Effect

/** The request can no longer be approved; the failure screen follows. */
data class Failed(val failure: Failure) : QrAuthInfo.Effect

data object Succeeded : QrAuthInfo.Effect

/** The view model of the request screen, under the names its screen calls. */
class QrAuthInfoViewModel(
    featureName: String,
    initial: ru.evtatia.sdk.march.Configuration<QrAuthInfoState, QrAuthInfo.Action, QrAuthInfoEffect>.() -> Out<QrAuthInfoState, QrAuthInfo.Action>,
    logic: ru.evtatia.sdk.march.Configuration<QrAuthInfoState, QrAuthInfo.Action, QrAuthInfoEffect>.() -> (QrAuthInfoState, QrAuthInfo.Action) -> Out<QrAuthInfoState, QrAuthInfo.Action>,
) : RuntimeViewModel<QrAuthInfoState, QrAuthInfo.Action, QrAuthInfoEffect>(featureName, initial, logic) {

    val state get() = states

    fun accept(action: QrAuthInfo.Action) = handleAction(action)
}
