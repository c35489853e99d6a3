/*
 * Lays out the sheet body: a padded column with title, description and a timer line filled from
 * timerText, followed by a full-width button that calls onDismiss.
 */
package ru.evtatia.sdk.auth.waitConfirm.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import authui.ResourceIds
import button.ActionButton
import theme.AppTheme

@Composable
internal fun WaitConfirmationContent(onDismiss: () -> Unit, timerText: MutableState<String>) {
    // The primary spacing pads all four sides of the column, and the description and timer lines
    // add their own top gaps.
    val modifier = Modifier.padding(AppTheme.dimens.spacePrimary)
    Column(modifier = modifier) {
        Text(
            text = stringResource(ResourceIds.waitConfirmationTitle),
            modifier = Modifier.fillMaxWidth(),
            style = AppTheme.typography.title
        )
        Text(
            text = stringResource(ResourceIds.waitConfirmationDescription),
            modifier = Modifier.fillMaxWidth().padding(top = AppTheme.dimens.spacePrimary),
            style = AppTheme.typography.body
        )
        // Reading timerText.value here makes this Text recompose whenever a tick writes a new
        // string, and that string fills the resource's format argument.
        Text(
            text = stringResource(ResourceIds.waitConfirmationTimer, timerText.value),
            modifier = Modifier.fillMaxWidth().padding(top = AppTheme.dimens.spaceSecondary),
            style = AppTheme.typography.body
        )
    }
    // The button is emitted after the Column rather than inside it, so its placement comes from
    // the enclosing sheet content layout. It has no top padding and relies on the column's bottom
    // padding for the gap.
    ActionButton(
        text = stringResource(ResourceIds.waitConfirmationButton),
        modifier = Modifier.fillMaxWidth().padding(
            start = AppTheme.dimens.spacePrimary,
            end = AppTheme.dimens.spacePrimary,
            bottom = AppTheme.dimens.spacePrimary
        ),
        onClick = onDismiss
    )
}
