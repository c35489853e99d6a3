/*
 * Draws a centred empty-state block from top to bottom: an optional large faded icon, a title, a
 * secondary-coloured subtitle, then a trailing slot. The public composable fills that slot with a
 * spacer and, when button text is given, a flat button. The private one owns the column layout and
 * the test tags. Each piece is drawn only when its argument is non-null, so passing nothing leaves
 * just the spacer.
 */
package ru.evtatia.sdk.guiCompose.views.emptystates

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import theme.AppTheme
import ru.evtatia.sdk.guiCompose.views.buttons.FlatButtonView
import ru.evtatia.sdk.guiCompose.views.icons.IconVectorFadeLargeView

/**
 * onButtonClick is used only when buttonText is non-null; otherwise it is ignored.
 */
@Composable
fun EmptyStateLargeView(
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    title: String? = null,
    subtitle: String? = null,
    buttonText: String? = null,
    hasIconPadding: Boolean = false,
    onButtonClick: () -> Unit = {},
) {
    EmptyStateLarge(
        modifier = modifier,
        painter = painter,
        title = title,
        subtitle = subtitle,
        hasIconPadding = hasIconPadding,
    ) {
        // The spacer is emitted even when there is no button, so the block always ends with one
        // contentSpacing gap below the last shown piece.
        Spacer(modifier = Modifier.height(AppTheme.dimens.contentSpacing))

        // Only null hides the button; an empty string still draws one.
        if (buttonText != null) {

            FlatButtonView(
                text = buttonText,
                onClick = onButtonClick,
            )
        }
    }
}

@Composable
private fun EmptyStateLarge(
    modifier: Modifier,
    painter: Painter?,
    title: String?,
    subtitle: String?,
    hasIconPadding: Boolean,
    content: @Composable () -> Unit,
) {
    // The caller's modifier comes first, and the test tag and full width are chained after it;
    // CenterHorizontally centres every child, including the slot content.
    Column(
        modifier = modifier
            .testTag("EmptyStateLargeView.root")
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // hasIconPadding reaches only the icon, so it has no effect when painter is null.
        if (painter != null) {
            IconVectorFadeLargeView(
                painter = painter,
                hasPadding = hasIconPadding
            )
        }

        if (title != null) {
            // There is no bottom padding, so the gap between pieces comes from each next piece's
            // top padding and from the spacer in the slot.
            Text(
                text = title,
                modifier = Modifier
                    .testTag("EmptyStateLargeView.title")
                    .padding(
                        start = AppTheme.dimens.contentSpacing,
                        top = AppTheme.dimens.contentSpacing,
                        end = AppTheme.dimens.contentSpacing
                    ),
                style = AppTheme.typography.title,
                textAlign = TextAlign.Center
            )
        }

        // The subtitle uses the same padding as the title and differs only in its typography and
        // secondary text colour.
        if (subtitle != null) {
            Text(
                text = subtitle,
                modifier = Modifier
                    .testTag("EmptyStateLargeView.subtitle")
                    .padding(
                        start = AppTheme.dimens.contentSpacing,
                        top = AppTheme.dimens.contentSpacing,
                        end = AppTheme.dimens.contentSpacing
                    ),
                style = AppTheme.typography.subtitle,
                color = AppTheme.colors.text.secondary,
                textAlign = TextAlign.Center
            )
        }

        // The slot is invoked last inside the Column, so its children stack below the texts and
        // are centred like them.
        content()
    }
}
