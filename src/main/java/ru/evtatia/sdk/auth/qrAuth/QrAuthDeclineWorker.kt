package ru.evtatia.sdk.auth.qrAuth

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import ru.evtatia.sdk.auth.api.SignInServer

/**
 * Declines the QR sign-in of the "processId" input in the background, so the request is answered
 * even when the screen that turned it down is gone. The sign-in server here is its stand-in, so the
 * server settings of the input (user agent, token, address) are not read.
 */
class QrAuthDeclineWorker(
    context: Context,
    parameters: WorkerParameters,
) : CoroutineWorker(context, parameters) {

    override suspend fun doWork(): Result {
        val processId = inputData.getString("processId") ?: return Result.failure()
        SignInServer.declineQrLogin(processId)
        return Result.success()
    }
}
