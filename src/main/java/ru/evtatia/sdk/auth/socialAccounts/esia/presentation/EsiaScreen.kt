/*
 * Lays out the ESIA screen as a Scaffold. Its snackbar host shows each notice received from the
 * channel, and its body shows the loading box only while the state is EsiaLoading, handing that
 * box onInit.
 */
package ru.evtatia.sdk.auth.socialAccounts.esia.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.coroutines.channels.ReceiveChannel
import effects.CollectNotices
import notice.Notice
import notice.NoticeHost
import notice.rememberNoticeManager

@Composable
fun EsiaScreen(
    state: EsiaViewState,
    notices: ReceiveChannel<Notice>,
    onBack: () -> Unit,
    onInit: () -> Unit,
) {
    // The snackbar state is remembered so it survives recomposition, and the notice manager is
    // built on top of it.
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeHostState = rememberNoticeManager(snackbarHostState)

    // Shows every incoming notice on the notice host
    CollectNotices(notices) { notice ->
        notice.show(noticeHostState)
    }

    Scaffold(
        snackbarHost = {
            NoticeHost(snackbarHostState, noticeHostState)
        },
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize(),
        ) {
            // For any other state, such as EsiaContent, the column stays empty.
            if (state is EsiaLoading) {
                EsiaLoadingBox(onInit)
            }
        }
    }
}
