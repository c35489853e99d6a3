package ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import notice.NoticeHost
import notice.NoticeManager

/**
 * The host state and use case are fixed at construction, so changing either needs a new instance.
 */
class SmsConfirmBody(
    private val hostState: SnackbarHostState,
    private val model: NoticeManager,
) {

    // The captured host state is shown; the one handed in by the caller is ignored.
    @Composable
    operator fun invoke(snackbarHostState: SnackbarHostState) {
        NoticeHost(
            hostState = hostState,
            noticeManager = model
        )
    }
}
