package ru.evtatia.sdk.auth.qrAuth.success.presentation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import effects.CollectNotices

import notices.Notices

import ru.evtatia.sdk.auth.QrAuthConfig
import ru.evtatia.sdk.auth.acceptTerms.presentation.AcceptTermsColors
import ru.evtatia.sdk.auth.acceptTerms.presentation.AcceptTermsLayouts

import theme.AppTheme

@Composable
fun QrAuthSuccessScreen(
    notices: Notices,
    config: QrAuthConfig?,
    onBack: () -> Unit
) {
    // Remembered so one SnackbarHostState survives recomposition. The same instance feeds both
    // scrollableColumn and the snackbar host, so they always share one state.
    val scrollState = remember { SnackbarHostState() }
    val noticeManager = AcceptTermsLayouts.scrollableColumn(scrollState)
    // Keyed on noticeManager, so the effect is rebuilt only when a different manager is returned,
    // not on every recomposition.
    val showSnackbarMessageEffect = remember(noticeManager) {
        ShowSnackbarMessageEffect(noticeManager)
    }

    // Incoming notices are passed to the snackbar effect
    CollectNotices(notices, showSnackbarMessageEffect)

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            QrAuthSuccessScreenContent(onBack = onBack)
        },
        snackbarHost = {
            SuccessSnackbarContent(
                scrollableColumnState = scrollState,
                noticeManager = noticeManager
            )
        },
        backgroundColor = AcceptTermsColors.termsLinkColor(AppTheme),
    ) {
        // config may be null and is passed through unchanged.
        SuccessScreenBodyContent(onBack = onBack, config = config)
    }
}
