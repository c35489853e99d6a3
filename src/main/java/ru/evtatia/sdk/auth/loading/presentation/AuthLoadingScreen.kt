package ru.evtatia.sdk.auth.loading.presentation

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.flow.Flow
import notice.Notice
import notice.ObserveNotices
import notice.rememberNoticeManager
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.finishing.success.presentation.ProgressState
import stub.ErrorStateView
import theme.AppTheme

/** What the loading screen shows: a spinner, or the [message] of a failure. */
sealed interface AuthLoadingUiState {
    object Progress : AuthLoadingUiState

    /** [isSocialAccountFailure]: the sign-in through a social service failed. */
    data class Error(val message: String, val isSocialAccountFailure: Boolean) : AuthLoadingUiState
}

/**
 * The loading step's screen: [onBack] is its top bar's back, [onRetry] and [onDecline] the error
 * state's buttons; each notice of [notices] is shown as a snackbar.
 */
@Composable
internal fun AuthLoadingScreen(
    state: AuthLoadingUiState,
    notices: Flow<Notice>,
    onBack: () -> Unit,
    onRetry: () -> Unit,
    onDecline: () -> Unit,
) {
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeManager = rememberNoticeManager(snackbarHostState)
    val noticesCollector = remember(noticeManager) { LoadingEffectsCollector(noticeManager) }
    ObserveNotices(notices) { noticesCollector(it) }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { AuthLoadingContent(onBack).invoke(currentComposer, 0) },
        snackbarHost = { AuthLoadingScreenContent(snackbarHostState, noticeManager).Content(it) },
        backgroundColor = AppTheme.colors.background.primary,
        content = { AuthLoadingScreenLayout(state, onRetry, onDecline).Content(it) },
    )
}

@Composable
internal fun BoxScope.renderProgressState() = ProgressState()

/** A failed social sign-in can't be repeated from here, so its button declines; others retry. */
@Composable
internal fun renderErrorState(uiState: AuthLoadingUiState.Error, onAccept: () -> Unit, onDecline: () -> Unit) {
    ErrorStateView(
        modifier = Modifier.fillMaxSize(),
        icon = painterResource(R.drawable.auth_error_image),
        bottomText = uiState.message,
        buttonText = stringResource(R.string.auth_button_reload),
        onButtonClick = if (uiState.isSocialAccountFailure) onDecline else onAccept,
    )
}
