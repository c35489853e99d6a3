package ru.evtatia.sdk.auth.qrAuth.info.presentation

import ru.evtatia.sdk.auth.qrAuth.info.LoadInfo
import ru.evtatia.sdk.auth.qrAuth.info.QrAuthInfoViewModel
import ru.evtatia.sdk.auth.qrAuth.navigation.QrAuthRoute.AuthInfo

/**
 * Sends the load of the route's processId through the regular view-model input.
 */
internal class DeclineEventSender(
    private val viewModel: QrAuthInfoViewModel,
    private val authInfo: AuthInfo
) {
    /** Отправляется один раз при первом показе экрана */
    suspend fun send() = viewModel.accept(LoadInfo(authInfo.processId))
}
