/*
 * A Material AlertDialog with confirm and cancel buttons, each running its own callback. onDismiss
 * comes only from a back press or an outside tap, and isCancelable switches both of those off
 * together.
 */
package dialogs

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties

/** Asks to confirm an access: the positive button confirms, the negative one cancels. */
@Composable
fun AccessDialog(
    title: String,
    message: String,
    positiveText: String,
    negativeText: String,
    isCancelable: Boolean,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // A button click does not close the dialog itself; it stays shown while the caller keeps
    // composing it.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = { Text(message) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(positiveText) } },
        dismissButton = { TextButton(onClick = onCancel) { Text(negativeText) } },
        properties = DialogProperties(dismissOnBackPress = isCancelable, dismissOnClickOutside = isCancelable),
    )
}
