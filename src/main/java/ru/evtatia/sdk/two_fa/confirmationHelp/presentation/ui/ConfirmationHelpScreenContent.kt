/*
 * Wraps NoticeHost so a screen can show notices by invoking this object, which passes on the
 * snackbar host state and notice manager fixed at construction.
 */
package ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui

import androidx.compose.runtime.Composable
import notice.NoticeHost
import notice.NoticeManager
import androidx.compose.material.SnackbarHostState

internal class ConfirmationHelpScreenContent(
    private val screenState: SnackbarHostState,
    private val viewState: NoticeManager,
) {

    @Composable
    operator fun invoke(internal: SnackbarHostState) {
        NoticeHost(screenState, viewState)
    }

}
