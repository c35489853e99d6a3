/*
 * A confirmation AlertDialog shown before a password change, with title, message and exit and
 * cancel labels from the change-password resources; onPositiveClick and onDismissRequest are
 * handed straight to AlertDialog, so the caller decides what each one does.
 */
package ru.evtatia.sdk.auth.passport.presentation.alertDialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import authui.ResourceIds
import dialog.AlertDialog

@Composable
internal fun ChangePasswordConfirmDialog(onPositiveClick: () -> Unit, onDismissRequest: () -> Unit) {
    AlertDialog(
        title = stringResource(ResourceIds.passport_logout_change_password_dialog_title),
        description = stringResource(ResourceIds.passport_logout_change_password_dialog_message),
        positiveText = stringResource(ResourceIds.passport_logout_change_password_dialog_exit_button),
        negativeText = stringResource(ResourceIds.passport_logout_change_password_dialog_cancel_button),
        onPositiveClick = onPositiveClick,
        onDismissRequest = onDismissRequest
    )
}
