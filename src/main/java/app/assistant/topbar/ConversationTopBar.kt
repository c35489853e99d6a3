/*
 * Draws the assistant conversation's top bar: a full-width row with the assistant icon and title
 * on the left and a close icon on the right, with the background picked by isEnabled.
 * ConversationTopBarImpl.show passes its two arguments straight here, so the caller owns the
 * enabled state and the close action, and the bar keeps no state besides the click interaction
 * source.
 */
package app.assistant.topbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gartavio.womancalendar.R
import theme.AppTheme

@Composable
internal fun ConversationTopBar(
    isEnabled: Boolean,
    onCloseClick: () -> Unit
) {
    // Only the background depends on isEnabled; the icon, title and close button look and respond
    // the same in both states.
    val background: Color = if (isEnabled) {
        AppTheme.colors.backgroundActive
    } else {
        AppTheme.colors.backgroundInactive
    }
    // Modifier order matters: background comes before statusBarsPadding, so the color also fills
    // the area behind the status bar, while the 64dp height and the 16dp padding apply only to the
    // band below it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = background)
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
            Text(
                text = stringResource(R.string.assistant_title),
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.title
            )
        }

        val color = AppTheme.colors.contentPrimary

        // A tap calls onCloseClick directly; with indication set to null no ripple is drawn, and
        // the remembered interaction source is kept across recompositions.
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
