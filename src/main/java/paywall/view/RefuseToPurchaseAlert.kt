/*
 * Shows a dialog in theme colors that asks whether to go on with a purchase. The confirm button
 * calls onContinuePurchase and the dismiss button calls onRefusePurchase. Whether the dialog stays
 * on screen depends on the caller still composing it.
 */
package paywall.view

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.window.DialogProperties
import app.theme2.CloverTheme

@Composable
fun RefuseToPurchaseAlert(
    title: String,
    text: String,
    btnTextPositive: String,
    btnTextNegative: String,
    onContinuePurchase: () -> Unit,
    onRefusePurchase: () -> Unit,
    onDismiss: () -> Unit = {},
) {
    // Back press and outside taps are turned off as ways to dismiss, so onDismiss is not triggered
    // by them and the user must pick a button. The test tags on the dialog and both buttons let UI
    // tests find them.
    AlertDialog(
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = true,
        ),
        modifier = Modifier.testTag("refusal_alert"),
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                colors = ButtonDefaults.textButtonColors(contentColor = CloverTheme.colors.primary),
                modifier = Modifier.testTag("refusal_confirm_continue"),
                onClick = onContinuePurchase,
            ) {
                // Button labels arrive as ready strings, so no resource lookup happens here.
                Text(text = btnTextPositive)
            }
        },
        dismissButton = {
            TextButton(
                colors = ButtonDefaults.textButtonColors(contentColor = CloverTheme.colors.c6),
                modifier = Modifier.testTag("refusal_dismiss_refuse"),
                onClick = onRefusePurchase,
            ) {
                Text(text = btnTextNegative)
            }
        },
        title = {
            Text(text = title)
        },
        text = {
            Text(text = text)
        },
        shape = CloverTheme.shapes.medium,
        containerColor = CloverTheme.colors.surface,
        titleContentColor = CloverTheme.colors.textPrimary,
        textContentColor = CloverTheme.colors.textSecondary,
    )
}
