/*
 * Renders the inner body of the email-change success sheet as three stacked pieces: an optional
 * title, a fixed info message and one full-width button. The title appears only when data.email is
 * non-null, and userHadEmail picks its wording. All pieces are emitted directly with no container
 * of their own, so the caller's content slot decides how they are arranged.
 */
package ru.evtatia.sdk.auth.passport.presentation.bottomSheets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import button.ActionButton
import resources.R
import theme.AppTheme

@Composable
@Suppress("LongMethod")
internal fun ChangeEmailSuccessBottomSheetContent(
    data: ChangeEmailSuccessBottomSheetData,
    onDismiss: () -> Unit
) {
    // With a null email the whole title block is skipped, while the body and button still render.
    // The body's top padding then stays at textSpacing rather than contentPadding.
    data.email?.let { email ->
        val titleModifier = Modifier
            .testTag("ChangeEmailSuccessBottomSheetTestTags.titleText")
            .fillMaxWidth()
            .padding(
                start = AppTheme.dimens.contentPadding,
                top = AppTheme.dimens.contentPadding,
                end = AppTheme.dimens.contentPadding
            )
        // True selects the replace wording and false the attach wording. Both strings receive the
        // email as their format argument.
        val title = if (data.userHadEmail) {
            stringResource(id = R.string.passport_replace_email_bottom_sheet_title, email)
        } else {
            stringResource(id = R.string.passport_attach_email_bottom_sheet_title, email)
        }
        Text(
            text = title,
            modifier = titleModifier,
            style = AppTheme.typography.title
        )
    }

    val bodyModifier = Modifier
        .fillMaxWidth()
        .padding(
            start = AppTheme.dimens.contentPadding,
            top = AppTheme.dimens.textSpacing,
            end = AppTheme.dimens.contentPadding,
            bottom = AppTheme.dimens.contentPadding
        )
    Text(
        text = stringResource(id = R.string.passport_success_bind_email_info_message_ideal),
        modifier = bodyModifier,
        style = AppTheme.typography.body.copy(color = AppTheme.bodyTextColor())
    )

    val buttonModifier = Modifier
        .fillMaxWidth()
        .padding(
            start = AppTheme.dimens.contentPadding,
            end = AppTheme.dimens.contentPadding,
            bottom = AppTheme.dimens.contentPadding
        )
    // The click runs only onDismiss, the same callback the wrapping sheet uses for its own
    // dismissal.
    ActionButton(
        text = stringResource(R.string.cancel),
        modifier = buttonModifier,
        onClick = onDismiss
    )
}
