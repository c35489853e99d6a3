/*
 * Turns each email-entry effect into a side effect: flagging an expired process, showing an error,
 * navigating, launching two-factor confirmation or closing the flow. Results leave through shared
 * state. processExpired and waitConfirmState are Compose MutableState values read elsewhere,
 * notices go into the channel, and the two-factor result returns through the launcher. The
 * analytics sender is registered with the two-factor SDK right before each launch, so that SDK's
 * events reach this feature's action channel.
 */
package ru.evtatia.sdk.auth.email.enter.presentation

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import kotlinx.coroutines.channels.Channel
import notice.Notice
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.api.model.RegistrationProcessError
import ru.evtatia.sdk.auth.api.registrationV2.domain.TwoFaConfirmation
import ru.evtatia.sdk.auth.api.registrationV2.domain.TwoFaReconfirmation
import ru.evtatia.sdk.auth.email.enter.EmailEnterEffect
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.utils.handleFailure
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheetData
import ru.evtatia.sdk.two_fa.EvtaTiaTwoFa
import ru.evtatia.sdk.two_fa.Config as TwoFaConfig
import androidx.compose.runtime.MutableState

internal class EmailEnterEffectHandler(
    private val channel: Channel<Notice>,
    private val errorHandler: ResourceMapper,
    private val router: AuthRouter,
    private val route: AuthRoute.EmailEnter,
    private val processExpired: MutableState<Boolean>,
    private val waitConfirmState: MutableState<WaitConfirmationBottomSheetData?>,
    private val analyticsLogger: AnalyticsEventSender,
    private val twoFaLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val context: Context,
    private val config: Config
) {

    suspend operator fun invoke(effect: EmailEnterEffect) {
        when (effect) {
            is EmailEnterEffect.Failed -> {
                val failure = effect.failure
                // Only a FeatureFailure carries a domain error; any other failure gives null here
                // and takes the generic path below.
                val error = (failure as? FeatureFailure)?.error
                // An expired process is not sent as a notice; it only sets processExpired to true.
                if (error is RegistrationProcessError.ProcessExpired) {
                    processExpired.value = true
                } else {
                    // handleFailure gets the notice channel and resource mapper; when it hands
                    // back a time, the lambda stores it as wait-confirmation sheet data.
                    handleFailure(channel, failure, errorHandler) {
                        setWaitConfirmTime(waitConfirmState, it)
                    }
                }
            }
            is EmailEnterEffect.Navigate -> {
                // The current route is passed along with the target so the router knows where
                // navigation starts.
                router.navigate(effect.route, route)
            }
            is EmailEnterEffect.ConfirmStarted -> {
                val step = effect.route
                // Both two-factor step types build the same intent from the step's processId and
                // the shared config. An empty accessToken is turned into null first, so an empty
                // token and a missing one reach TwoFaConfig the same way. Any other step goes to
                // router.openStep.
                when (step) {
                    is TwoFaConfirmation -> {
                        EvtaTiaTwoFa.initTwoFaAnalyticsLogger(analyticsLogger)
                        twoFaLauncher.launch(
                            EvtaTiaTwoFa.confirm(
                                context,
                                TwoFaConfig(
                                    step.processId,
                                    config.apiHost,
                                    config.accessToken?.ifEmpty { null },
                                    config.confirmationHelpActionVisible,
                                    config.style
                                )
                            )
                        )
                    }
                    is TwoFaReconfirmation -> {
                        // Same registration and launch as the confirmation branch, here for a
                        // reconfirmation step.
                        EvtaTiaTwoFa.initTwoFaAnalyticsLogger(analyticsLogger)
                        twoFaLauncher.launch(
                            EvtaTiaTwoFa.confirm(
                                context,
                                TwoFaConfig(
                                    step.processId,
                                    config.apiHost,
                                    config.accessToken?.ifEmpty { null },
                                    config.confirmationHelpActionVisible,
                                    config.style
                                )
                            )
                        )
                    }
                    else -> router.openStep(step, route)
                }
            }
            else -> {
                // Every effect not matched above closes the router.
                router.close()
            }
        }
    }

    companion object {
        /**
         * Wraps the time in new sheet data; each call replaces whatever value waitConfirmState
         * held before.
         */
        private fun setWaitConfirmTime(
            waitConfirmState: MutableState<WaitConfirmationBottomSheetData?>,
            time: OffsetDateTime
        ) {
            waitConfirmState.value = WaitConfirmationBottomSheetData(time)
        }
    }
}
