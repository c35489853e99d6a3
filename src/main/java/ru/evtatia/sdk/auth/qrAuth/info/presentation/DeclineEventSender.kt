package ru.evtatia.sdk.auth.qrAuth.info.presentation

import ru.evtatia.sdk.auth.qrAuth.info.Decline
import ru.evtatia.sdk.auth.qrAuth.info.QrAuthInfoViewModel
import ru.evtatia.sdk.auth.qrAuth.navigation.QrAuthRoute.AuthInfo

/**
 * Sends a Decline for the route's processId through the regular view-model input.
 */
internal class DeclineEventSender(
    private val viewModel: QrAuthInfoViewModel,
    private val authInfo: AuthInfo
) {
    /** Отправляется один раз при первом показе экрана */
    suspend fun send() = viewModel.accept(Decline(authInfo.processId))
}
