package ru.evtatia.sdk.auth.oauth.notFound.presentation

import androidx.compose.runtime.Composable

/**
 * Both dependencies are fixed at construction, so every invocation renders with the same pair.
 */
internal class OauthNotFoundScreenContent(
    private val hostState: androidx.compose.material.SnackbarHostState,
    private val noticeManager: notice.NoticeManager
) {

    // The passed state is not used; the captured one is shown
    @Composable
    operator fun invoke(state: androidx.compose.material.SnackbarHostState) {
        notice.NoticeHost(hostState, noticeManager)
    }

}
