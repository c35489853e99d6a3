/*
 * Wires a SberId view model to its Compose UI. Each effect from the view model is passed to
 * SberIdOauthLauncher, which may finish the screen, open the OAuth flow, raise the saveable dialog
 * flag, or forward the effect to showEffect. Each view model notification pushes a fixed error
 * notice into a remembered channel that SberIdScreen reads. The view model's state is mapped to
 * AccessUi for the screen. While the dialog flag is set, an access dialog is drawn whose buttons
 * send events back to the view model.
 */
package ru.evtatia.sdk.auth.socialAccounts.sberId.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import authui.ResourceIds
import dialogs.AccessDialog
import effects.CollectEffect as FlowEffect
import effects.collectMappedState as rememberMappedState
import kotlinx.coroutines.channels.Channel
import mvi.SberIdViewModel
import notice.Notice
import ru.evtatia.sdk.auth.socialAccounts.sberId.AccessState
import ru.evtatia.sdk.auth.socialAccounts.sberId.SberIdEffect
import ru.evtatia.sdk.auth.socialAccounts.sberId.SberIdEvent
import ru.evtatia.sdk.auth.utils.findActivity

/**
 * Starts false, so the access dialog stays hidden until a ShowDialog effect sets the flag.
 */
fun newDialogState(): MutableState<Boolean>{
    return mutableStateOf(false)
}

/**
 * Composable controller for SberId screen.
 *
 * Handles the view model effects, shows error notices and the [SberIdScreen],
 * and shows the access dialog when requested.
 *
 * @param viewModel SberId ViewModel holds all logic.
 * @param dialogTitle title of the access dialog, provided by the host.
 * @param showEffect callback for effects not handled here.
 * @param onBack callback triggered on [SberIdEffect.Finished].
 */
@Composable
fun SberIdController(
    viewModel: SberIdViewModel,
    dialogTitle: String,
    showEffect: (SberIdEffect) -> Unit,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    // One channel per composition, kept across recompositions; the error notifier and the OAuth
    // launcher send into it and SberIdScreen receives from it. Created with default capacity, so
    // each send suspends until the screen takes the notice.
    val notifier = remember { Channel<Notice>() }
    // May be null; for a StartOauth effect the launcher then finds no extras and sends
    // MissingParameters.
    val activityIntent = context.findActivity()?.intent
    // Held by rememberSaveable, so the flag and an open dialog survive configuration changes.
    val showDialog = rememberSaveable { newDialogState() }

    // Each effect is handed to the launcher together with the dialog flag, the notice channel and
    // the callbacks it may need.
    FlowEffect(viewModel.effects) {
        SberIdOauthLauncher(
            it,
            onBack,
            activityIntent,
            context,
            notifier,
            viewModel,
            showEffect,
            showDialog
        )
    }

    // The notification's content is ignored; every notification produces the same error notice.
    FlowEffect(viewModel.notifications) {
        SberIdErrorNotifier(notifier, context)
    }

    // Starts as Hidden until the state flow delivers; Idle maps to Hidden and Active maps to
    // Shown.
    val uiState by rememberMappedState(viewModel.state, AccessUi.Hidden) { accessState ->
        when (accessState) {
            AccessState.Idle -> AccessUi.Hidden
            AccessState.Active -> AccessUi.Shown
        }
    }

    // Keyed on the view model, so the lambda keeps its identity across recompositions and changes
    // only when the view model does.
    val onConfirm = remember(viewModel) {
        {
            viewModel.accept(SberIdEvent.AccessConfirmed)
        }
    }

    SberIdScreen(
        accessState = uiState,
        notifications = notifier,
        onBack = onBack,
        onConfirm = onConfirm
    )

    // Reading the flag here means that setting it from the launcher recomposes this controller and
    // draws the dialog.
    if (showDialog.value) {
        // Sends AccessConfirmed and clears the flag, so the dialog is removed on the next
        // recomposition.
        val onDismiss = remember(viewModel, showDialog) {
            {
                viewModel.accept(SberIdEvent.AccessConfirmed)
                showDialog.value = false // close the dialog
            }
        }

        // Sends MissingParameters; wired to the dialog's negative button.
        val onRetry = remember(viewModel) {
            {
                viewModel.accept(SberIdEvent.MissingParameters)
            }
        }

        // Also sends MissingParameters; wired to the dialog's dismiss handler.
        val onCancel = remember(viewModel) {
            {
                viewModel.accept(SberIdEvent.MissingParameters)
            }
        }

        ShowAccessDialog(dialogTitle, onDismiss, onRetry, onCancel)
    }
}

@Composable
private fun ShowAccessDialog(dialogTitle: String, onDismiss: () -> Unit, onRetry: () -> Unit, onCancel: () -> Unit){
    // Callbacks map to different slots than their names: the positive button runs onDismiss, the
    // negative button runs onRetry, and AccessDialog's onDismiss runs onCancel.
    AccessDialog(
        title = dialogTitle,
        message = stringResource(ResourceIds.sber_id_access_dialog_text),
        positiveText = stringResource(ResourceIds.sber_id_access_dialog_confirm),
        negativeText = stringResource(ResourceIds.sber_id_access_dialog_cancel),
        onConfirm = onDismiss,
        onCancel = onRetry,
        isCancelable = false,
        onDismiss = onCancel
    )
}
