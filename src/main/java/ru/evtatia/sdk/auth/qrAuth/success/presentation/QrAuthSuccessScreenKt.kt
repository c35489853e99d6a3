package ru.evtatia.sdk.auth.qrAuth.success.presentation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import effects.CollectNotices

import kotlinx.coroutines.channels.ReceiveChannel
import notice.Notice
import notice.rememberNoticeManager

import ru.evtatia.sdk.auth.QrAuthConfig

import theme.AppTheme

@Composable
fun QrAuthSuccessScreen(
    notices: ReceiveChannel<Notice>,
    config: QrAuthConfig?,
    onBack: () -> Unit
) {
    // Remembered so one SnackbarHostState survives recomposition. The same instance feeds both
    // the notice manager and the snackbar host, so they always share one state.
    val scrollState = remember { SnackbarHostState() }
    val noticeManager = rememberNoticeManager(scrollState)

    // Incoming notices are passed to the snackbar effect
    CollectNotices(notices) { ShowSnackbarMessageEffect(it, noticeManager)() }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            QrAuthSuccessScreenContent(onBack).invoke(currentComposer, 0)
        },
        snackbarHost = {
            SuccessSnackbarContent(
                snackbarHostState = scrollState,
                messages = noticeManager
            )
        },
        backgroundColor = AppTheme.colors.background.default,
    ) { padding ->
        // config may be null and is passed through unchanged.
        SuccessScreenBodyContent(onContinueClick = onBack, config = config, padding = padding)
    }
}
