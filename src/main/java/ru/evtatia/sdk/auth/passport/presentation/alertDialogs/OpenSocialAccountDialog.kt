/*
 * Shows an AlertDialog without a title whose description is a format string filled with the
 * provider's display name, which toSocialAccountName resolves; the negative button is flagged with
 * isNegativeError, and both callbacks pass through unchanged.
 */
package ru.evtatia.sdk.auth.passport.presentation.alertDialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import authui.ResourceIds
import dialog.AlertDialog
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider

@Composable
internal fun OpenSocialAccountDialog(
    serviceProvider: OauthServiceProvider,
    onPositiveClick: () -> Unit,
    onDismissRequest: () -> Unit
) {
    AlertDialog(
        description = stringResource(
            ResourceIds.passport_unbind_social_account_description,
            serviceProvider.toSocialAccountName()
        ),
        positiveText = stringResource(ResourceIds.passport_about_profile_dialog_open),
        negativeText = stringResource(ResourceIds.passport_about_profile_dialog_cancel),
        isNegativeError = true,
        onPositiveClick = onPositiveClick,
        onDismissRequest = onDismissRequest
    )
}

@Composable
private fun OauthServiceProvider.toSocialAccountName(): String {
    // SBER, VK and ESIA map to their title strings; any other provider yields an empty string, so
    // the description is then formatted with nothing in the name slot.
    return when (this) {
        OauthServiceProvider.SBER -> stringResource(ResourceIds.passport_sber_title)
        OauthServiceProvider.VK -> stringResource(ResourceIds.passport_vk_title)
        OauthServiceProvider.ESIA -> stringResource(ResourceIds.passport_esia_title)
        else -> ""
    }
}
