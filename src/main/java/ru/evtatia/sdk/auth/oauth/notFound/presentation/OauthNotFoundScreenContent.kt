package ru.evtatia.sdk.auth.oauth.notFound.presentation

import androidx.compose.runtime.Composable

/**
 * Both dependencies are fixed at construction, so every invocation renders with the same pair.
 */
internal class OauthNotFoundScreenContent(
    private val hostState: androidx.compose.material.SnackbarHostState,
    private val noticeManager: gr0.j_2
) {

    // The passed state is not used; the captured one is shown
    @Composable
    operator fun invoke(state: androidx.compose.material.SnackbarHostState) {
        gr0.b(hostState, noticeManager)
    }

}
