/*
 * Turns phone-entry events into updates of Compose state, writes to the shared result holder,
 * navigation or a 2FA launch. handle is the single entry point, and each event type takes one
 * branch. The loading, phone, expired and retry-time MutableState fields hold what the screen
 * reads. Succeeded and RegistrationChecked store the phone in resultData before routing onward.
 * Failures either raise the expired flag or go to handleFailure, together with the notice flow and
 * a callback that posts a retry time.
 */
package ru.evtatia.sdk.auth.phone.enter.presentation

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.MutableSharedFlow
import notice.ContentBlock
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.api.model.RegistrationProcessError
import ru.evtatia.sdk.auth.api.registrationV2.domain.TwoFaReconfirmation as TwoFaCodeConfirmation
import ru.evtatia.sdk.auth.api.registrationV2.domain.TwoFaConfirmation
import ru.evtatia.sdk.auth.phone.enter.Back
import ru.evtatia.sdk.auth.phone.enter.Close
import ru.evtatia.sdk.auth.phone.enter.Expired
import ru.evtatia.sdk.auth.phone.enter.FailureReceived
import ru.evtatia.sdk.auth.phone.enter.PhoneEnterEvent
import ru.evtatia.sdk.auth.phone.enter.RegistrationChecked
import ru.evtatia.sdk.auth.phone.enter.ShowLoading
import ru.evtatia.sdk.auth.phone.enter.Succeeded
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.utils.handleFailure
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheetData
import ru.evtatia.sdk.two_fa.EvtaTiaTwoFa

/**
 * Обрабатывает эффекты экрана ввода телефона: обновляет состояние экрана,
 * выполняет навигацию и запускает подтверждение через 2FA.
 */
internal class PhoneEnterEventHandler(
    private val scope: MutableSharedFlow<ContentBlock>,
    private val resourceMapper: ResourceMapper,
    private val router: AuthRouter,
    private val onBack: () -> Unit,
    private val loadingState: MutableState<Boolean>,
    private val phoneState: MutableState<String>,
    private val expiredState: MutableState<Boolean>,
    private val retryTimeState: MutableState<WaitConfirmationBottomSheetData?>,
    private val resultData: ResultData,
    private val enter: AuthRoute.PhoneEnter,
    private val analyticsLogger: PhoneEnterAnalyticsLogger,
    private val twoFaLauncher: ActivityResultLauncher<Intent>,
    private val context: Context,
    private val config: Config,
) {

    /**
     * Each call replaces the previous value, so a newer retry time supersedes any older
     * bottom-sheet data.
     */
    private fun postRetryTime(
        state: MutableState<WaitConfirmationBottomSheetData?>,
        time: OffsetDateTime,
    ) {
        state.value = WaitConfirmationBottomSheetData(time)
    }

    /**
     * The analytics logger is registered before the launch, so 2FA events can reach
     * PhoneEnterAnalyticsLogger. The activity's result is delivered to the launcher's callback,
     * not back here.
     */
    private fun launchTwoFa(requestId: String) {
        EvtaTiaTwoFa.initTwoFaAnalyticsLogger(analyticsLogger)
        // An empty access token is turned into null, so 2FA sees an empty token the same way as a
        // missing one.
        twoFaLauncher.launch(
            EvtaTiaTwoFa.confirm(
                context,
                ru.evtatia.sdk.two_fa.Config(
                    requestId,
                    config.apiHost,
                    config.accessToken?.ifEmpty { null },
                    config.confirmationHelpActionVisible,
                    config.style
                )
            )
        )
    }

    /**
     * Event types without their own branch fall into else and are ignored.
     */
    suspend fun handle(event: PhoneEnterEvent) {
        when (event) {
            is ShowLoading -> {
                loadingState.value = true
                // Loading sets both the progress flag and the phone text the screen shows.
                phoneState.value = event.phone
            }

            is Expired -> expiredState.value = true

            is FailureReceived -> {
                // Only a FeatureFailure whose error is ProcessExpired is treated like Expired.
                // Every other failure, including a FeatureFailure with any other error, goes to
                // handleFailure.
                if (event.failure is FeatureFailure &&
                    event.failure.error is RegistrationProcessError.ProcessExpired
                ) {
                    expiredState.value = true
                } else {
                    handleFailure(
                        scope,
                        event.failure,
                        resourceMapper
                    ) { postRetryTime(retryTimeState, it) }
                }
            }

            is Succeeded -> {
                // The phone is stored before navigating, so it is already set in resultData when
                // the next step opens.
                resultData.phone = event.phone
                router.openStep(event.result, enter)
            }

            is RegistrationChecked -> {
                resultData.phone = event.phone
                // Both 2FA statuses launch 2FA with their process id as the request id; for
                // example, a TwoFaConfirmation with processId "p1" starts 2FA with requestId "p1".
                // Every other status opens as a normal route step.
                when (val status = event.status) {
                    is TwoFaConfirmation -> launchTwoFa(status.processId)
                    is TwoFaCodeConfirmation -> launchTwoFa(status.processId)
                    else -> router.openStep(status, enter)
                }
            }

            is Close -> router.close()
            is Back -> onBack()
            else -> Unit
        }
    }
}
