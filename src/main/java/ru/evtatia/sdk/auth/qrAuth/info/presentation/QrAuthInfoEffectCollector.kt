/*
 * Maps each one-shot effect from the view model to a UI action: Finished and Failed both queue the
 * background decline, while Succeeded only shows the success screen.
 */
package ru.evtatia.sdk.auth.qrAuth.info.presentation

import android.app.Activity
import android.content.Context
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.qrAuth.info.Failed
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.qrAuth.info.Finished
import ru.evtatia.sdk.auth.qrAuth.info.QrAuthInfoEffect
import ru.evtatia.sdk.auth.qrAuth.info.Succeeded
import ru.evtatia.sdk.auth.qrAuth.navigation.QrAuthRoute.AuthInfo

internal class QrAuthInfoEffectCollector(
    private val activity: Activity?,
    private val showFailureScreen: (Failure) -> Unit,
    private val showSuccessScreen: () -> Unit,
    private val authInfo: AuthInfo,
    private val config: Config,
    private val context: Context
) {

    /** Эффект, отправленный вью-моделью.
     *
     * Одноразовая инструкция вёрстке: открыть экран, завершить процесс и т. д. */
    suspend fun emit(value: QrAuthInfoEffect) {
        when (value) {
            is Finished -> {
                // The decline runs as WorkManager work, so it does not depend on the activity that
                // finishes on the next lines.
                scheduleDeclineWorker(authInfo, config, context)
                // If activity is null, both calls are skipped and nothing finishes.
                activity?.setResult(Activity.RESULT_CANCELED)
                activity?.finish()
            }

            is Failed -> {
                // Unlike Finished, this branch keeps the activity open and shows the failure
                // screen.
                scheduleDeclineWorker(authInfo, config, context)
                showFailureScreen(value.failure)
            }

            is Succeeded -> showSuccessScreen()
        }
    }
}
