/*
 * Shows the auth-finishing failure screen and turns the view model's one-off effects into platform
 * actions. Items from viewModel.effects open the support sheet, start the phone dialer, hand off
 * to sendEmail, or finish the flow. Items from viewModel.exceptions become a general error notice.
 * All notices go into one remembered Channel, which is also passed to AuthFinishingFailureScreen
 * and sendEmail. States are mapped to FailureState, and the screen and sheet callbacks send Retry,
 * Dismiss, Email and Support back into the view model.
 */
package ru.evtatia.sdk.auth.finishing.failure.presentation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.LocalActivity
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import authui.ResourceIds
import kotlinx.coroutines.channels.Channel
import notice.Notice
import effects.CollectEffect
import effects.collectMappedState
import ru.evtatia.sdk.auth.AuthEntryActivity
import ru.evtatia.sdk.auth.finishing.failure.CallSupport
import ru.evtatia.sdk.auth.finishing.failure.Close
import ru.evtatia.sdk.auth.finishing.failure.Dismiss
import ru.evtatia.sdk.auth.finishing.failure.Email
import ru.evtatia.sdk.auth.finishing.failure.FailureType
import ru.evtatia.sdk.auth.finishing.failure.KnownFailure
import ru.evtatia.sdk.auth.finishing.failure.Retry
import ru.evtatia.sdk.auth.finishing.failure.SendEmail
import ru.evtatia.sdk.auth.finishing.failure.ShowLoading
import ru.evtatia.sdk.auth.finishing.failure.Support
import ru.evtatia.sdk.auth.finishing.failure.presentation.bottomSheet.SupportBottomSheet
import ru.evtatia.sdk.auth.router.auth.DefaultNavigationActions
import ru.evtatia.sdk.auth.utils.sendEmail
import ui.sheet.hideSheet
import viewmodel.FailureViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AuthFinishingFailureController(
    viewModel: FailureViewModel,
    supportPhone: String,
    supportEmail: String,
    failure: String,
    navigationActions: DefaultNavigationActions
) {
    val context = LocalContext.current
    val activity = LocalActivity.current
    // Remembered so the same channel survives recomposition. It uses the default rendezvous
    // capacity, so each send suspends until the receiving side takes the notice.
    val messageSender = remember { Channel<Notice>() }
    val sheetState = rememberModalBottomSheetState()
    val scope = rememberCoroutineScope()
    val isBottomSheetOpen = remember { mutableStateOf(false) }

    // Hosted by AuthEntryActivity, the whole auth entry is finished; any other host, or a null
    // activity, only finishes the flow.
    fun finish() {
        if (activity is AuthEntryActivity) {
            navigationActions.finishAuthEntry()
        } else {
            navigationActions.finishFlow()
        }
    }

    CollectEffect(viewModel.effects) { action ->
        when (action) {
            // Opens the support bottom sheet
            is ShowLoading -> isBottomSheetOpen.value = true
            is CallSupport -> {
                try {
                    // ACTION_DIAL only pre-fills the dialer with the tel: URI, so no call
                    // permission is needed.
                    val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", supportPhone, null))
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    messageSender.send(Notice.error(context.getString(ResourceIds.phone_not_detected)))
                }
            }
            is SendEmail -> {
                sendEmail(context, supportEmail, messageSender)
            }

            is Close -> finish()
        }
    }

    CollectEffect(viewModel.exceptions) {
        messageSender.send(
            Notice.error(context.getString(ResourceIds.error_general))
        )
    }

    // The screen shows Loading until the first state arrives; after that, each FailureType is
    // mapped together with the failure text passed in.
    val state = viewModel.states.collectMappedState<FailureType, FailureState>(FailureState.Loading) { mapFailureToState(it, failure) }.value
    val onRetry = remember(viewModel) { { viewModel.handleAction(Retry) } }
    val onDismiss = remember(viewModel) { { viewModel.handleAction(Dismiss) } }
    // Keyed on activity and navigationActions because finish reads both, and a stale reference
    // would use old values.
    val onFinish = remember(activity, navigationActions) { ::finish }

    AuthFinishingFailureScreen(state, messageSender, onRetry, onDismiss, onFinish)

    if (isBottomSheetOpen.value) {
        val onSupportEmail = remember(viewModel) { { viewModel.handleAction(Email) } }
        val onSupport = remember(viewModel) { { viewModel.handleAction(Support) } }
        // isBottomSheetOpen is cleared only through hideSheet's callback. Once it is false, the
        // sheet and these remembered lambdas leave composition.
        val onHide = remember(sheetState, scope) {
            { sheetState.hideSheet(scope) { isBottomSheetOpen.value = false } }
        }
        SupportBottomSheet(
            supportPhone,
            sheetState,
            onSupportEmail,
            onSupport,
            onHide
        )
    }
}

/**
 * A KnownFailure becomes Content carrying its factorToEnsureSafety and the caller's failure text.
 */
private fun mapFailureToState(
    it: FailureType,
    failure: String
): FailureState = when (it) {
    is KnownFailure -> Content(
        it.factorToEnsureSafety,
        failure
    )
}
