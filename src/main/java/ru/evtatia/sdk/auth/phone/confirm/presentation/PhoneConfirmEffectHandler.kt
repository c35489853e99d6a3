/*
 * Turns each PhoneConfirmState from the phone-confirm flow into side effects: error notices, a
 * loading flag, navigation or cancellation. Errors go through handleFailure with a callback that
 * opens the wait-confirmation sheet by writing to waitConfirmState, and Compose readers of the two
 * MutableState fields react to those writes.
 */
package ru.evtatia.sdk.auth.phone.confirm.presentation

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.channels.Channel
import notice.Notice
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.phone.confirm.PhoneConfirmBackState
import ru.evtatia.sdk.auth.phone.confirm.PhoneConfirmErrorState
import ru.evtatia.sdk.auth.phone.confirm.PhoneConfirmLoadingState
import ru.evtatia.sdk.auth.phone.confirm.PhoneConfirmResendEvent
import ru.evtatia.sdk.auth.phone.confirm.PhoneConfirmState
import ru.evtatia.sdk.auth.phone.confirm.PhoneConfirmSuccessState
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.utils.handleFailure
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheetData

class PhoneConfirmEffectHandler(
    private val notices: Channel<Notice>,
    private val resources: ResourceMapper,
    private val resultData: ResultData,
    private val route: AuthRoute.PhoneConfirm,
    private val router: AuthRouter,
    private val onCancel: () -> Unit,
    private val waitConfirmState: MutableState<WaitConfirmationBottomSheetData?>,
    private val loadingState: MutableState<Boolean>,
) {
    /**
     * The when covers five state types; the loading case only sets the flag to true, and no branch
     * here sets it back to false.
     */
    suspend operator fun invoke(state: PhoneConfirmState) {
        when (state) {
            is PhoneConfirmErrorState -> handleFailure(
                notices,
                state.failure,
                resources,
            ) { showWaitConfirm(waitConfirmState, it) }
            is PhoneConfirmLoadingState -> loadingState.value = true
            is PhoneConfirmSuccessState -> {
                // The phone from the route is stored before routing, so it is already in
                // resultData when router.proceed runs.
                resultData.phone = route.phone
                router.proceed(state.process, route)
            }
            is PhoneConfirmResendEvent -> router.openResend()
            is PhoneConfirmBackState -> onCancel.invoke()
        }
    }

    /**
     * A non-null value carrying the expiry time is what makes the wait-confirmation sheet show;
     * expireAt is supplied by handleFailure through the callback.
     */
    private fun showWaitConfirm(state: MutableState<WaitConfirmationBottomSheetData?>, expireAt: OffsetDateTime) {
        state.value = WaitConfirmationBottomSheetData(expireAt)
    }
}
