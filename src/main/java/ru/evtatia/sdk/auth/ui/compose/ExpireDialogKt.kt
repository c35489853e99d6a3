/*
 * Shows an information dialog whose message is picked by process type, with a single positive
 * button. Both callbacks come from the caller.
 */
package ru.evtatia.sdk.auth.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import dialog.InfoDialog
import resources.R
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.utils.ResourceMapper

@Composable
fun ExpireDialog(
    resourceMapper: ResourceMapper,
    processType: ProcessType,
    onPositiveClick: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    // The title and button text are read through stringResource, while the message is read through
    // the mapper's context.
    val title = stringResource(R.string.auth_expire_dialog_title)
    // The message depends on the process in which the session expired
    val text = when (processType) {
        // Enrollment and registration share one message. Login has its own message, and every
        // other process type falls to the generic text.
        ProcessType.ENROLLMENT,
        ProcessType.REGISTRATION -> resourceMapper.context.getString(R.string.auth_expire_dialog_registration_text)
        ProcessType.LOGIN -> resourceMapper.context.getString(R.string.auth_expire_dialog_login_text)
        else -> resourceMapper.context.getString(R.string.auth_expire_dialog_text)
    }

    // The callbacks are passed straight through, and this composable keeps no visibility state of
    // its own. The caller decides when the dialog stops being shown.
    InfoDialog(
        title = title,
        content = text,
        positiveButtonText = stringResource(R.string.auth_expire_dialog_positive),
        onPositiveClick = onPositiveClick,
        onDismissRequest = onDismissRequest,
    )
}
