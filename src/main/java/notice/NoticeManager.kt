/*
 * Shows snackbar notices through a shared SnackbarHostState, one at a time. Every public entry
 * point ends in launchNotice, which cancels the previous notice's job and then launches a new
 * coroutine in the given scope. The type of the latest notice is kept in Compose state so the UI
 * can style the snackbar.
 */
package notice

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import notice.Notice.NoticeType

class NoticeManager(
    private val hostState: SnackbarHostState,
    private val scope: CoroutineScope,
) {

    /**
     * Holds the coroutine of the latest notice, and is replaced on every call.
     */
    private var noticeJob: Job? = null

    private val mutableNoticeType: MutableState<NoticeType> = mutableStateOf(NoticeType.NORMAL)
    val noticeType: MutableState<NoticeType> get() = mutableNoticeType

    fun showAlert(text: String, action: String? = null, onClick: (() -> Unit)? = null) {
        launchNotice(
            noticeType = NoticeType.ALERT,
            text = text,
            action = action,
            onClick = onClick,
        )
    }

    fun show(notice: Notice) = showNotice(notice)

    fun showNotice(notice: Notice) = launchNotice(
        noticeType = notice.type,
        text = notice.text,
        action = notice.action,
        onClick = notice.onClick,
    )

    private fun launchNotice(
        noticeType: NoticeType,
        text: String,
        action: String?,
        onClick: (() -> Unit)?,
    ) {
        // Cancelling the old coroutine ends its pending showSnackbar, so a new notice replaces the
        // current one instead of waiting behind it.
        noticeJob?.cancel()
        // The type is set before launching so it already matches the text when the snackbar
        // appears.
        mutableNoticeType.value = noticeType

        noticeJob = scope.launch {
            // A notice with an action stays visible until the user reacts to it
            val duration =
                if (action.isNullOrEmpty()) SnackbarDuration.Short else SnackbarDuration.Indefinite
            val result = hostState.showSnackbar(text, action, duration)
            // onClick runs only when the action is pressed, not on timeout or dismissal.
            if (result == SnackbarResult.ActionPerformed) {
                onClick?.invoke()
            }
        }
    }
}
