/*
 * Compose side of notices. A remembered NoticeManager posts to a SnackbarHostState, and NoticeHost
 * draws that host's snackbars, colouring them by the manager's current notice type.
 */
package notice

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarDefaults
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import notice.Notice.NoticeType

/** A notice manager bound to [hostState], kept across recompositions. */
@Composable
fun rememberNoticeManager(hostState: SnackbarHostState): NoticeManager {
    // The scope is cancelled when this call leaves the composition; keying remember on it and on
    // the host state builds a new manager when either one changes.
    val scope = rememberCoroutineScope()
    return remember(hostState, scope) { NoticeManager(hostState, scope) }
}

@Composable
fun rememberNoticeState(hostState: SnackbarHostState): NoticeState = rememberNoticeManager(hostState)

/**
 * Shows the snackbars of [hostState]; an alert notice is drawn in the error colour.
 */
@Composable
fun NoticeHost(
    hostState: SnackbarHostState,
    noticeManager: NoticeManager,
    modifier: Modifier = Modifier,
) {
    SnackbarHost(hostState = hostState, modifier = modifier) { data ->
        val backgroundColor = when (noticeManager.noticeType.value) {
            NoticeType.ALERT -> MaterialTheme.colors.error
            NoticeType.NORMAL -> SnackbarDefaults.backgroundColor
        }
        Snackbar(snackbarData = data, backgroundColor = backgroundColor)
    }
}
