/*
 * Maps email-confirmation events to side effects on injected collaborators. Failures go to the
 * shared handleFailure helper with the notice channel and a callback that publishes a
 * wait-confirmation sheet for a given time. Other events set the progress flag, record marketing
 * consent, navigate through the router or run the close callback. The handler has no mutable
 * fields; the state it touches lives in the MutableState objects and ResultData passed in.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.channels.Channel
import notice.Notice
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.enrollment.model.EnrollmentProcessSetEmail
import ru.evtatia.sdk.auth.email.confirm.BackEvent
import ru.evtatia.sdk.auth.email.confirm.CloseEvent
import ru.evtatia.sdk.auth.email.confirm.EmailConfirmEvent
import ru.evtatia.sdk.auth.email.confirm.MarketingConsentEvent
import ru.evtatia.sdk.auth.email.confirm.SetEmailEvent
import ru.evtatia.sdk.auth.email.confirm.ShowFailureEvent
import ru.evtatia.sdk.auth.email.confirm.ShowProgressEvent
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.utils.handleFailure
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheetData

internal class EmailConfirmEffectHandler(
    private val effects: Channel<Notice>,
    private val failureHandler: ResourceMapper,
    private val resultData: ResultData,
    private val router: AuthRouter,
    private val confirm: AuthRoute.EmailConfirm,
    private val closeAction: () -> Unit,
    private val waitConfirmState: MutableState<WaitConfirmationBottomSheetData?>,
    private val progressState: MutableState<Boolean>
) {
    /**
     * Each branch reacts to one event type; ShowProgressEvent only sets the flag to true, and
     * nothing here resets it.
     */
    suspend fun handle(effect: EmailConfirmEvent) {
        when (effect) {
            is ShowFailureEvent -> handleFailure(
                effects,
                effect.failure,
                failureHandler,
                { nextAvailableFrom: OffsetDateTime ->
                    postWaitConfirmState(waitConfirmState, nextAvailableFrom)
                }
            )

            is ShowProgressEvent -> progressState.value = true
            is MarketingConsentEvent -> {
                // Consent is stored in the shared ResultData before opening the step carried by
                // the event, with this route as origin.
                resultData.marketingNewsLetterByEmailAccepted = effect.accepted
                router.openStep(effect.process, confirm)
            }

            is BackEvent -> router.finish()

            is CloseEvent -> closeAction()
            is SetEmailEvent -> {
                // Builds a set-email step from this route's processId and current expireAt value,
                // then opens it with this route as origin.
                router.openStep(
                    EnrollmentProcessSetEmail(
                        confirm.processId,
                        confirm.expireAt.value,
                        false,
                        null
                    ),
                    confirm
                )
            }
        }
    }

    /**
     * Wraps the time in sheet data; Compose readers of this state recompose when the value is
     * assigned.
     */
    private fun postWaitConfirmState(
        waitConfirmState: MutableState<WaitConfirmationBottomSheetData?>,
        nextAvailableFrom: OffsetDateTime
    ) {
        waitConfirmState.value = WaitConfirmationBottomSheetData(nextAvailableFrom)
    }
}
