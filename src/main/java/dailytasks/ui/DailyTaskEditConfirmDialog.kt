/*
 * Shows a modal confirmation dialog with a title and two stacked full-width buttons. The first
 * button calls onConfirm. The second button and any dismiss request on the dialog window both call
 * onDismiss. The public function wraps the private content in a Dialog, and that content is drawn
 * with DailyTaskDialogSurface and DailyTaskDialogButton.
 */
package dailytasks.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.gartavio.womancalendar.R

@Composable
fun DailyTaskEditConfirmDialog(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    // The Dialog stays on screen only while the caller keeps composing it, so onDismiss and
    // onConfirm must change caller state for the dialog to close.
    Dialog(onDismissRequest = onDismiss) {
        DailyTaskEditConfirmDialogContent(
            onDismiss = onDismiss,
            onConfirm = onConfirm,
            modifier = modifier
        )
    }
}

@Composable
private fun DailyTaskEditConfirmDialogContent(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    // The caller's modifier goes only to the surface; the buttons build their own modifiers.
    DailyTaskDialogSurface(
        modifier = modifier,
        title = stringResource(R.string.daily_tasks_edit_dialog_title),
        centered = true
    ) {
        DailyTaskDialogButton(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(top = 20.dp)
                .fillMaxWidth()
                .height(48.dp),
            text = stringResource(R.string.daily_tasks_dialog_btn_yes),
            onClick = onConfirm
        )
        // Its top padding is 8dp rather than 20dp, so the two buttons sit close together under the
        // title.
        DailyTaskDialogButton(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(top = 8.dp)
                .fillMaxWidth()
                .height(48.dp),
            text = stringResource(R.string.daily_tasks_dialog_btn_cancel),
            onClick = onDismiss
        )
        // This adds space below the cancel button before the surface's bottom edge.
        Spacer(modifier = Modifier.height(10.dp))
    }
}
