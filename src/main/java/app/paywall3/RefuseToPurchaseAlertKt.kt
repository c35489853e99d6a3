/*
 * Shows a themed dialog when the user turns down a purchase. A confirm button continues the
 * purchase and a dismiss button confirms the refusal. The dialog and both buttons carry test tags
 * for UI tests. Colors and shape come from the app theme, with the accent color marking the
 * continue choice.
 */
package app.paywall3

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.window.DialogProperties
import app.theme2.CloverThemeAccessor

/**
 * Диалог, показываемый при отказе от покупки.
 */
@Composable
fun RefuseToPurchaseAlert(
    title: String,
    text: String,
    btnTextPositive: String,
    btnTextNegative: String,
    onContinuePurchase: () -> Unit,
    onRefusePurchase: () -> Unit,
    onCancelled: () -> Unit = {}
) {
    // Neither button closes the dialog itself, so the caller must stop showing it from the
    // callbacks. Back press and outside taps are disabled below, so onCancelled is not reached
    // through those and the user normally has to pick a button.
    AlertDialog(
        onDismissRequest = onCancelled,
        confirmButton = {
            TextButton(
                onClick = { onContinuePurchase() },
                modifier = Modifier.testTag("refusal_confirm_continue"),
                colors = ButtonDefaults.textButtonColors(contentColor = CloverThemeAccessor.colors.accent)
            ) {
                Text(btnTextPositive)
            }
        },
        modifier = Modifier.testTag("refusal_alert"),
        dismissButton = {
            TextButton(
                onClick = { onRefusePurchase() },
                modifier = Modifier.testTag("refusal_dismiss_refuse"),
                colors = ButtonDefaults.textButtonColors(contentColor = CloverThemeAccessor.colors.c6)
            ) {
                Text(btnTextNegative)
            }
        },
        title = { Text(title) },
        text = { Text(text) },
        shape = CloverThemeAccessor.shapes.dialog,
        containerColor = CloverThemeAccessor.colors.surface,
        titleContentColor = CloverThemeAccessor.colors.textPrimary,
        textContentColor = CloverThemeAccessor.colors.textSecondary,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    )
}
