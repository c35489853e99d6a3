/*
 * Draws the popup's top bar with the same row layout as the conversation bar, but with a fixed
 * popup background and a title block that can add a subtitle line. PopupTopBarImpl.showPopup
 * passes title, subtitle and the close callback straight through, and null values fall back to the
 * defaults handled below.
 */
package app.assistant.topbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gartavio.womancalendar.R
import theme.AppTheme

@Composable
internal fun PopupTopBar(
    title: String?,
    subtitle: String?,
    onCloseClick: () -> Unit
) {
    // Unlike the conversation bar, this background never changes; it is applied before
    // statusBarsPadding, so the popup color also extends under the status bar.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = AppTheme.colors.backgroundPopup)
            .statusBarsPadding()
            .height(height = 64.dp)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Image(
                modifier = Modifier.size(40.dp),
                painter = painterResource(R.drawable.ic_assistant),
                contentDescription = null
            )
            Column {
                // A null title falls back to the shared assistant_title string, so showPopup(null,
                // null, onClose) shows the same heading as the conversation bar.
                Text(
                    text = title ?: stringResource(R.string.assistant_title),
                    color = AppTheme.colors.contentPrimary,
                    style = AppTheme.typography.title
                )
                // A null subtitle leaves out the second Text entirely, so the Column holds one or
                // two lines; an empty string still adds a second Text with no characters.
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        color = AppTheme.colors.contentSecondary,
                        style = AppTheme.typography.subtitle
                    )
                }
            }
        }
        val color = AppTheme.colors.contentPrimary
        // Same close control as the conversation bar: tinted contentPrimary, no ripple, and a tap
        // calls onCloseClick.
        Image(
            modifier = Modifier
                .size(24.dp)
                .clip(RoundedCornerShape(12.dp))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onCloseClick
                ),
            painter = painterResource(R.drawable.ic_close),
            colorFilter = ColorFilter.tint(color),
            contentDescription = null
        )
    }
}
