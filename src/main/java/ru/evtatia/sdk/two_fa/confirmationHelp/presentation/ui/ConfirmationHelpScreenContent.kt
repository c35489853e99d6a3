package ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui

import androidx.compose.runtime.Composable
import notice.NoticeHost
import notice.NoticeManager
import x0.f4_2

internal class ConfirmationHelpScreenContent(
    private val screenState: f4_2,
    private val viewState: NoticeManager,
) {

    @Composable
    operator fun invoke(internal: f4_2) {
        // Draws only the notice host, bound to the given screen state and notice manager.
        NoticeHost(screenState, viewState)
    }

}
