/*
 * Hosts the no-connected-account OAuth screen in a Scaffold and sends one-off notices to a
 * snackbar. Notices read from the channel go to a notice manager bound to a remembered
 * SnackbarHostState, which NoticeHost renders. The body comes from OauthNotFoundContentLambda and
 * the top bar is built from onBack.
 */
package ru.evtatia.sdk.auth.oauth.notFound.presentation

import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import androidx.compose.foundation.layout.fillMaxSize

import kotlinx.coroutines.channels.ReceiveChannel

import effects.CollectNotices
import androidx.compose.runtime.currentComposer
import notice.Notice

import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.model.ErrorOauthAccountNotConnected
import ru.evtatia.sdk.auth.utils.ResourceMapper

import notice.NoticeHost
import notice.rememberNoticeManager

import theme.AppTheme as Theme

@Composable
internal fun OauthNotFoundScreen(
    state: OauthNotFoundUiState,
    notices: ReceiveChannel<Notice>,
    processError: ErrorOauthAccountNotConnected,
    config: RemoteConfig?,
    resourceMapper: ResourceMapper,
    onBack: () -> Unit,
    onStartRegistrationClick: () -> Unit,
    onStartLoginClick: () -> Unit,
) {
    // Remembered so the snackbar state survives recomposition; the same instance is shared by the
    // manager and by NoticeHost.
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeManager = rememberNoticeManager(snackbarHostState)

    // Each notice received from the channel is shown through the manager.
    CollectNotices(notices) { notice ->
        noticeManager.show(notice)
    }

    // Scaffold passes its inner padding into the content lambda, which applies it to its outer
    // column.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            OauthNotFoundContent(
                onBack
            ).invoke(currentComposer, 0)
        },
        snackbarHost = { NoticeHost(snackbarHostState, noticeManager) },
        backgroundColor = Theme.colors.background.main,
        content = OauthNotFoundContentLambda(
            config = config,
            state = state,
            onStartRegistrationClick = onStartRegistrationClick,
            onStartLoginClick = onStartLoginClick,
            resourceMapper = resourceMapper,
            processError = processError,
        )
    )
}
