/*
 * Shows notices as snackbars on a Compose SnackbarHostState, one at a time. Both public entry
 * points lead to showNotice, which cancels the previous coroutine job, writes the notice type to
 * observable state, and then launches the snackbar in the given scope. Notices with an action stay
 * on screen until dismissed; the others use the long duration.
 */
package ru.evtatia.sdk.guiCompose.views.notice

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import notice.Notice

class NoticeService(private val hostState: SnackbarHostState, private val scope: CoroutineScope) {
    private var job: Job? = null
    val noticeType: MutableState<Notice.NoticeType> = mutableStateOf(Notice.NoticeType.NORMAL)

    fun showAlert(text: String, action: String? = null, onClick: (() -> Unit)? = null) {
        showNotice(Notice.NoticeType.ALERT, text, action, onClick)
    }

    fun show(notice: Notice) {
        showNotice(notice.type, notice.text, notice.action, notice.onClick)
    }

    // Cancels the notice still on screen before showing the new one
    private fun showNotice(type: Notice.NoticeType, text: String, action: String?, onClick: (() -> Unit)?) {
        job?.cancel()
        noticeType.value = type
        job = scope.launch {
            // A null or empty action gives Long, while an action such as "Retry" gives Indefinite.
            val duration = if (!action.isNullOrEmpty()) {
                SnackbarDuration.Indefinite
            } else {
                SnackbarDuration.Long
            }
            val result = hostState.showSnackbar(text, action, duration = duration)
            // A dismissal or timeout returns Dismissed, so onClick runs only when the action
            // button is pressed.
            if (result == SnackbarResult.ActionPerformed) {
                onClick?.invoke()
            }
        }
    }
}
