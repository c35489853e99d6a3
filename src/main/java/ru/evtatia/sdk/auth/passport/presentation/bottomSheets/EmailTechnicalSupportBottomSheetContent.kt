/*
 * Shows the caller-supplied explanation text and a button that leads to the support form. Clicking
 * the button first closes the sheet and then asks the system to view supportFormUrl. If no
 * installed app can handle that view intent, an error notice is sent through the notices channel
 * instead of the exception propagating.
 */
package ru.evtatia.sdk.auth.passport.presentation.bottomSheets

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import button.ActionButton
import kotlinx.coroutines.channels.SendChannel
import notice.Notice
import resources.R
import theme.AppTheme

@Composable
@Suppress("LongMethod")
internal fun EmailTechnicalSupportBottomSheetContent(
    data: EmailTechnicalSupportBottomSheetData,
    onDismiss: () -> Unit,
    context: Context,
    notices: SendChannel<Notice>
) {
    // Unlike the success sheets, there is no title, so the body takes the full contentPadding on
    // all four sides.
    val bodyModifier = Modifier
        .fillMaxWidth()
        .padding(
            start = AppTheme.dimens.contentPadding,
            top = AppTheme.dimens.contentPadding,
            end = AppTheme.dimens.contentPadding,
            bottom = AppTheme.dimens.contentPadding
        )
    Text(
        text = data.explanationText,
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
    // The lambda captures context and notices so the handler can run after composition has
    // finished.
    ActionButton(
        text = stringResource(R.string.passport_support_form_open_button),
        modifier = buttonModifier,
        onClick = { openSupportForm(onDismiss, context, notices) }
    )
}

// Closes the sheet and opens the support form; shows an error notice when no app can open it.
private fun openSupportForm(onDismiss: () -> Unit, context: Context, notices: SendChannel<Notice>) {
    // The sheet is dismissed before the launch is attempted, so it closes whether or not an app
    // opens the form.
    onDismiss()

    try {
        // A failed launch raises ActivityNotFoundException, and this catch handles only that
        // exception type.
        context.startActivity(
            Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(supportFormUrl)
            }
        )
    } catch (ex: ActivityNotFoundException) {
        // trySend does not suspend, so it can be called from a plain click handler. Its result is
        // ignored, so the notice is dropped if the channel cannot accept it.
        notices.trySend(
            Notice.error(context.getString(R.string.passport_support_form_not_found))
        )
    }
}
