/*
 * Renders the inner body of the phone-change success sheet: an optional title, a fixed message and
 * one full-width button. It has the same layout and padding as the email-change content, but it
 * always uses a single title string with no alternative wording.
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
internal fun ChangePhoneSuccessBottomSheetContent(
    data: ChangePhoneSuccessBottomSheetData,
    onDismiss: () -> Unit
) {
    // The title is shown only when data.email is non-null. Otherwise only the message and button
    // remain.
    data.email?.let { email ->
        val titleModifier = Modifier
            .testTag("ChangePhoneSuccessBottomSheetTestTags.titleText")
            .fillMaxWidth()
            .padding(
                start = AppTheme.dimens.contentPadding,
                top = AppTheme.dimens.contentPadding,
                end = AppTheme.dimens.contentPadding
            )
        // The email value is passed as the format argument of the title string.
        Text(
            text = stringResource(id = R.string.passport_change_destroy_bottom_sheet_title, email),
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
        text = stringResource(id = R.string.passport_change_destroy_bottom_sheet_message),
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
    // The click only invokes onDismiss and performs no other action.
    ActionButton(
        text = stringResource(R.string.cancel),
        modifier = buttonModifier,
        onClick = onDismiss
    )
}
