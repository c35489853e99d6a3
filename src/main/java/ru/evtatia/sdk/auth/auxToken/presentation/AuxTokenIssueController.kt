/*
 * Builds the auxiliary token issuing screen. It maps view model states to ViewState, sends view
 * model effects and exceptions into one notice channel, and turns screen callbacks into view model
 * actions. Deny opens an access dialog whose visibility lives in a saveable boolean. Both cancel
 * paths finish the activity with RESULT_CANCELED. The first load is sent once from a
 * LaunchedEffect after the screen and dialog are composed.
 */
package ru.evtatia.sdk.auth.auxToken.presentation

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import authui.ResourceIds
import dialogs.AccessDialog
import kotlinx.coroutines.channels.Channel
import notice.Notice
import effects.CollectEffect as collectEffects
import effects.collectMappedState
import ru.evtatia.sdk.auth.auxToken.AuxTokenAction
import ru.evtatia.sdk.auth.auxToken.AuxTokenEffect
import ru.evtatia.sdk.auth.auxToken.AuxTokenState
import ru.evtatia.sdk.auth.auxToken.LoadAuxAuthorization
import ru.evtatia.sdk.auth.auxToken.LoadAuxAuthorizationInfo
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.march.RuntimeViewModel

/**
 * Starts closed; the controller creates this inside rememberSaveable rather than plain remember.
 */
internal fun rememberAccessDialogState(): MutableState<Boolean> =
    mutableStateOf(false)

internal fun openAccessDialog(
    accessDialog: MutableState<Boolean>,
) {
    // While this is true, the controller composes ShowAccessDialog on each recomposition.
    accessDialog.value = true
}

internal fun closeAccessDialog(
    accessDialog: MutableState<Boolean>,
) {
    accessDialog.value = false
}

@Composable
internal fun ShowAccessDialog(
    onCancel: () -> Unit,
    onAccept: () -> Unit,
    onDismiss: () -> Unit,
) {
    AccessDialog(
        title = stringResource(ResourceIds.accessDialogTitle),
        message = stringResource(ResourceIds.accessDialogMessage),
        positiveText = stringResource(ResourceIds.accessDialogPositiveText),
        negativeText = stringResource(ResourceIds.accessDialogNegativeText),
        isCancelable = true,
        onCancel = onCancel,
        onConfirm = onAccept,
        onDismiss = onDismiss
    )
}

/**
 * Used for the first load, retry and dialog accept; it differs from loadAuxAuthorizationInfo only
 * in the action type it sends.
 */
internal fun dispatchLoadAuxAuthorization(
    viewModel: RuntimeViewModel<AuxTokenState, AuxTokenAction, AuxTokenEffect>,
    accessToken: String,
    scopes: List<String>,
    authCenterClientId: String,
) {
    viewModel.handleAction(
        LoadAuxAuthorization(
            accessToken = accessToken,
            scopes = scopes,
            authCenterClientId = authCenterClientId,
        )
    )
}

internal fun loadAuxAuthorizationInfo(
    viewModel: RuntimeViewModel<AuxTokenState, AuxTokenAction, AuxTokenEffect>,
    accessToken: String,
    scopes: List<String>,
    authCenterClientId: String,
) {
    viewModel.handleAction(
        LoadAuxAuthorizationInfo(
            accessToken = accessToken,
            scopes = scopes,
            authCenterClientId = authCenterClientId,
        )
    )
}

/**
 * While a token is issuing, the loaded content stays on screen with isIssuingToken set,
 * instead of going back to Loading.
 */
internal fun mapToUiState(
    resourceMapper: ResourceMapper,
    it: AuxTokenState,
): ViewState = when (it) {
    is AuxTokenState.Loaded -> Content(
        account = it.account,
        applicationInfo = it.applicationInfo,
        isIssuingToken = false,
    )

    is AuxTokenState.Failed -> ErrorState(
        failure = resourceMapper.map(it.failure),
    )

    is AuxTokenState.Initial -> Loading

    is AuxTokenState.Issuing -> Content(
        account = it.account,
        applicationInfo = it.applicationInfo,
        isIssuingToken = true,
    )
}

/**
 * accessToken, scopes and authCenterClientId are captured by every callback below, so each action
 * carries the values from the latest composition.
 */
@Composable
internal fun AuxTokenIssueController(
    viewModel: RuntimeViewModel<AuxTokenState, AuxTokenAction, AuxTokenEffect>,
    accessToken: String,
    scopes: List<String>,
    authCenterClientId: String,
    resourceMapper: ResourceMapper,
) {
    val context = LocalContext.current
    val activity = LocalActivity.current
    // One remembered rendezvous channel carries both effect notices and exception notices, so each
    // send suspends until the screen takes the notice.
    val messageSink = remember { Channel<Notice>() }

    val accessDialogState = rememberSaveable {
        rememberAccessDialogState()
    }

    // activity comes from LocalActivity and can be null, so handleEffect must cope with a missing
    // activity.
    collectEffects(viewModel.effects) { effect ->
        handleEffect(
            effect = effect,
            messageSink = messageSink,
            mapper = resourceMapper,
            activity = activity,
        )
    }

    // Any exception from the view model is shown as a notice
    collectEffects(viewModel.exceptions) {
        // The text is resolved from the context when the exception arrives, not when the screen is
        // first composed.
        messageSink.send(Notice.create(context.getString(ResourceIds.exceptionNoticeText)))
    }

    // Loading is shown until the first state arrives; after that, every emitted state goes through
    // mapToUiState.
    val state = collectMappedState(viewModel.states, Loading) {
        mapToUiState(resourceMapper, it)
    }.value

    // Retry and the first load send LoadAuxAuthorization, while onAuthorize sends
    // LoadAuxAuthorizationInfo with the same arguments. Deny asks again in the access dialog.
    AuxTokenIssueScreen(
        state = state,
        notices = messageSink,
        onBack = {
            activity?.apply {
                // The result is set before finish so the launching screen receives a cancellation;
                // with no activity, back does nothing.
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        },
        onRetry = {
            dispatchLoadAuxAuthorization(
                viewModel = viewModel,
                accessToken = accessToken,
                scopes = scopes,
                authCenterClientId = authCenterClientId,
            )
        },
        onDeny = { openAccessDialog(accessDialogState) },
        onAccess = {
            loadAuxAuthorizationInfo(
                viewModel = viewModel,
                accessToken = accessToken,
                scopes = scopes,
                authCenterClientId = authCenterClientId,
            )
        },
    )

    // The dialog is composed only while the saved flag is true; cancel finishes the activity like
    // onBack, and only dismiss clears the flag.
    if (accessDialogState.value) {
        ShowAccessDialog(
            onCancel = {
                activity?.apply {
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
            },
            onAccept = {
                dispatchLoadAuxAuthorization(
                    viewModel = viewModel,
                    accessToken = accessToken,
                    scopes = scopes,
                    authCenterClientId = authCenterClientId,
                )
            },
            onDismiss = {
                closeAccessDialog(accessDialogState)
            },
        )
    }

    // Keyed on the view model and all three arguments, so the lambda is rebuilt whenever any of
    // them changes.
    val emitState = remember(viewModel, accessToken, scopes, authCenterClientId) {
        {
            viewModel.handleAction(
                LoadAuxAuthorization(
                    accessToken = accessToken,
                    scopes = scopes,
                    authCenterClientId = authCenterClientId,
                ),
            )
        }
    }

    // Keyed on Unit, this runs once when the controller enters composition; a later argument
    // change rebuilds emitState but does not send a new load.
    LaunchedEffect(Unit) {
        emitState()
    }
}
