package ru.evtatia.sdk.auth.qrAuth.di

import ru.evtatia.sdk.auth.qrAuth.info.impl.QrAuthInfoInteractor
import ru.evtatia.sdk.auth.qrAuth.success.di.QrAuthSuccessComponent

/**
 * What the QR sign-in screens share: the interactor that reads and approves the request, and the
 * success screen's component.
 */
class QrAuthComponent(
    val qrAuthInfoInteractor: QrAuthInfoInteractor,
) {
    @JvmField
    val qrAuthSuccessComponent: QrAuthSuccessComponent = QrAuthSuccessComponent()
}
