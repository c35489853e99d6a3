package ru.evtatia.sdk.auth.acceptTerms.presentation

import androidx.compose.runtime.Composable
import notice.NoticeHost
import notice.NoticeManager
import androidx.compose.material.SnackbarHostState

/**
 * Binds paddingValues and screenState once so a callback taking SnackbarHostState can render NoticeHost.
 */
class AcceptTermsScreenContent2(
    private val paddingValues: SnackbarHostState,
    private val screenState: NoticeManager
) {

    // The host is shown with the value captured at construction; the argument is ignored.
    @Composable
    fun invoke(it: SnackbarHostState) {
        NoticeHost(paddingValues, screenState)
    }
}
