/*
 * Composable wrapper that shows a NoticeHost bound to the snackbar host state and the notice
 * manager given at construction.
 */
package ru.evtatia.sdk.auth.phone.enter.presentation

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import notice.NoticeHost
import notice.NoticeManager

internal class PhoneEnterScreenContent2(
    private val padding: SnackbarHostState,
    private val presenter: NoticeManager,
) {
    @Composable
    operator fun invoke(it: SnackbarHostState) {
        NoticeHost(padding, presenter)
    }
}
