/*
 * Shared list-item pieces styled from AppTheme: a full-width divider band, plus title and subtitle
 * texts that truncate with an ellipsis and take one line or, with multiline, two.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.constructor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import theme.AppTheme

@Composable
fun ColumnScope.ListItemDivider() {
    // The receiver is ColumnScope because align(Alignment.CenterHorizontally) exists only inside a
    // column; the band is AppTheme.spacing.medium tall and filled with the divider colour.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(AppTheme.spacing.medium)
            .background(AppTheme.colors.border.divider)
            .align(Alignment.CenterHorizontally)
    )
}


@Composable
fun ListItemTitleText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.text.primary,
    multiline: Boolean = false
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = if (multiline.not()) 1 else 2,
        style = AppTheme.typography.title
    )
}

@Composable
fun ListItemSubtitleText(
    text: String,
    modifier: Modifier = Modifier,
    multiline: Boolean = false
) {
    Text(
        text = text,
        modifier = modifier,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = if (multiline.not()) 1 else 2,
        style = AppTheme.typography.subtitle
    )
}
