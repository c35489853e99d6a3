/*
 * Suspend operations on a QR auth process, keyed by its id, each yielding a QrAuthInfo.Action.
 */
package ru.evtatia.sdk.auth.qrAuth.info.impl

import ru.evtatia.sdk.auth.qrAuth.info.QrAuthInfo

interface QrAuthInfoInteractor {

    suspend fun accept(processId: String): QrAuthInfo.Action

    suspend fun loadInfo(processId: String): QrAuthInfo.Action
}
