/*
 * Renders one validation row: a check icon followed by caption text, centered vertically. The
 * enabled flag switches the icon between the accent and secondary colors and the text between
 * primary and secondary. When the flag is false, the row is also hidden from accessibility
 * services.
 */
package ru.evtatia.sdk.auth.ui.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import resources.R
import theme.AppTheme

/**
 * The opt-in is required because invisibleToUser is an experimental semantics API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ValidateTextView(text: String, enabled: Boolean = true, modifier: Modifier = Modifier) {
    // The semantics block is chained onto the caller's modifier, so any modifiers passed in still
    // apply to the row.
    Row(
        modifier = modifier.semantics {
            if (!enabled) invisibleToUser() //будет скрыто от помощника
        },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no content description, so the text alone carries the row's meaning.
        Icon(
            painter = painterResource(R.drawable.ic_check),
            contentDescription = null,
            tint = if (enabled) AppTheme.colors.theme.palette.accent else AppTheme.colors.text.secondary,
        )
        // The start padding of the theme's small spacing separates the text from the icon.
        Text(
            text = text,
            modifier = Modifier.padding(start = AppTheme.dimens.spaceS),
            style = AppTheme.typography.caption,
            color = if (enabled) AppTheme.colors.text.primary else AppTheme.colors.text.secondary,
        )
    }
}
