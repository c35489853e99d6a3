/*
 * An AlertDialog asking to unbind a social account: the caller supplies the title, the description
 * and button labels come from resources, the positive button is flagged with isPositiveError, and
 * both callbacks pass straight through.
 */
package ru.evtatia.sdk.auth.passport.presentation.alertDialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import authui.ResourceIds
import dialog.AlertDialog

@Composable
internal fun UnbindSocialAccountDialog(
    title: String,
    onPositiveClick: () -> Unit,
    onDismissRequest: () -> Unit
) {
    AlertDialog(
        title = title,
        description = stringResource(ResourceIds.passport_unbind_social_account_dialog_description),
        positiveText = stringResource(ResourceIds.passport_unbind_social_account_dialog_unbind),
        negativeText = stringResource(ResourceIds.passport_unbind_sber_account_dialog_cancel),
        isPositiveError = true,
        onPositiveClick = onPositiveClick,
        onDismissRequest = onDismissRequest
    )
}
