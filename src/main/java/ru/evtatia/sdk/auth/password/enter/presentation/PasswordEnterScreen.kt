/*
 * Hosts the password entry screen. showErrorWithAttempts turns a failure and the remaining
 * attempts into one localized message. PasswordEnterScreen wraps PasswordEnterBody in a Scaffold
 * with a back button and a snackbar host. Notices arriving on the channel are shown as snackbars
 * through a notice manager. The typed password lives in a remembered state created here, which the
 * body both writes and reads.
 */
package ru.evtatia.sdk.auth.password.enter.presentation

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import authui.ResourceIds
import androidx.compose.foundation.layout.fillMaxSize
import effects.CollectNotices
import kotlinx.coroutines.channels.ReceiveChannel
import notice.Notice
import notice.rememberNoticeManager
import theme.AppTheme
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.Account
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.utils.ResourceMapper

/**
 * Returns string describing attempts left to enter password.
 *
 * @param failure current error and description.
 * @param attemptsLeft number of attempts left.
 * @param resourceMapper mapper for current error.
 */
@Composable
fun showErrorWithAttempts(
    failure: FeatureFailure,
    attemptsLeft: Int,
    resourceMapper: ResourceMapper
): String = resourceMapper.map(failure)
    .let { errorString ->
        if (attemptsLeft == 1) {
            // Exactly one remaining attempt uses the last-attempt message, filled with the mapped
            // error text only. For example, attemptsLeft = 1 gives that message.
            stringResource(id = ResourceIds.errorLastAttempt, errorString)
        } else {
            // Any other count, including zero or negative values, uses the counted message with
            // both the error text and the number. For example, attemptsLeft = 3 fills in the error
            // text and 3.
            stringResource(id = ResourceIds.errorAttemptsLeft, errorString, attemptsLeft)
        }
    }

/**
 * Only the snackbar host and the password text are held here; everything else arrives as
 * parameters and callbacks.
 */
@Composable
fun PasswordEnterScreen(
    state: PasswordEnterContent2,
    notices: ReceiveChannel<Notice>,
    remoteConfig: RemoteConfig?,
    isForceLogin: Boolean,
    processType: ProcessType,
    productType: Config.ProductType,
    account: Account?,
    showServices: Boolean,
    resourceMapper: ResourceMapper,
    onBack: () -> Unit,
    onForgotPasswordClick: () -> Unit,
    onPasswordChanged: (String) -> Unit,
    onActionClick: (String) -> Unit
) {
    // remember keeps one SnackbarHostState across recompositions, so the notice manager and the
    // SnackbarHost below share the same instance.
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeState = rememberNoticeManager(snackbarHostState)

    // Each notice received from the channel is handed to the notice manager for display.
    CollectNotices(notices) { notice -> noticeState.show(notice) }

    // The password starts empty and survives recomposition. It is not kept across configuration
    // changes, because it uses remember rather than rememberSaveable.
    val passwordState = remember { mutableStateOf("") }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            IconButton(onClick = onBack) {
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
            }
        },
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
        backgroundColor = AppTheme.colors.background.main
    ) { padding ->
        PasswordEnterBody(
            state = state,
            onActionClick = onActionClick,
            processType = processType,
            productType = productType,
            remoteConfig = remoteConfig,
            isForceLogin = isForceLogin,
            account = account,
            onPasswordChanged = onPasswordChanged,
            onForgotPasswordClick = onForgotPasswordClick,
            showServices = showServices,
            passwordState = passwordState,
            resourceMapper = resourceMapper
        ).Content(padding)
    }
}
