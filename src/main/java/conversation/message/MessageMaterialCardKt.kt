/*
 * Renders a chat message as a rounded card with an optional uppercase overline, a title, an author
 * row with a remotely loaded photo, an optional body and an optional disclaimer. The public entry
 * point unpacks a MaterialCardMessage into plain values and passes them to a private overload that
 * lays out the column. Null fields decide which sections appear. The disclaimer callback is passed
 * through unchanged and is only called with a non-null URL.
 */
package conversation.message

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.rememberAsyncImagePainter
import designsystem.R
import java.util.Locale
import app.message.MaterialCardMessage
import theme.AppTheme

/**
 * Disclaimer fields are read through safe calls, so a message without a disclaimer, or a
 * disclaimer without a link, passes nulls and the card drops or shortens that section.
 */
@Composable
internal fun MessageMaterialCard(message: MaterialCardMessage, onDisclaimerLinkClick: (String) -> Unit) {
    val title = message.title
    val overline = message.subtitle
    // The author photo comes from Coil's remembered async painter, so the card can draw before the
    // image has loaded.
    MessageMaterialCard(
        title = title,
        overline = overline,
        author = message.author.name,
        image = rememberAsyncImagePainter(message.author.photoUrl),
        authorSubtitle = message.author.description,
        body = message.content,
        disclaimerText = message.disclaimer?.message,
        disclaimerSecondary = message.disclaimer?.link?.text,
        disclaimerLink = message.disclaimer?.link?.url,
        onDisclaimerLinkClick = onDisclaimerLinkClick,
    )
}

/**
 * Draws a divider, an info icon and a text column. A tap on the column with a null linkUrl is
 * still consumed but calls nothing.
 */
@Composable
private fun Disclaimer(
    text: String,
    secondaryText: String?,
    linkUrl: String?,
    onLinkClick: (String) -> Unit = {},
) {
    Column(Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 8.dp)) {
        Divider(
            modifier = Modifier.padding(bottom = 8.dp),
            color = AppTheme.colors.outline,
            thickness = 1.dp,
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Image(
                painter = painterResource(R.drawable.ic_info),
                contentDescription = null,
                modifier = Modifier.padding(2.dp).size(20.dp),
            )
            // The whole text block opens the link, without a ripple
            val clickable = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) { linkUrl?.let { onLinkClick(it) } }
            // The click modifier is built once and applied to the column, so both the main text
            // and the secondary line share one tap target.
            Column(modifier = clickable) {
                Text(
                    text = text,
                    style = AppTheme.typography.bodySmall.copy(fontWeight = FontWeight.Medium, letterSpacing = 0.4.sp),
                    color = AppTheme.colors.onSurfaceVariant,
                    modifier = Modifier.fillMaxWidth(),
                )
                // The secondary line is drawn whenever it is present, whether or not a link URL
                // exists.
                secondaryText?.let {
                    Text(
                        text = secondaryText,
                        style = AppTheme.typography.bodySmall.copy(fontWeight = FontWeight.Medium, letterSpacing = 0.4.sp),
                        color = AppTheme.colors.primary,
                        modifier = Modifier.padding(top = 2.dp).fillMaxWidth(),
                    )
                }
            }
        }
    }
}

@Composable
private fun MessageMaterialCard(
    title: String,
    overline: String? = null,
    author: String,
    image: Painter,
    authorSubtitle: String,
    body: String? = null,
    disclaimerText: String? = null,
    disclaimerSecondary: String? = null,
    disclaimerLink: String? = null,
    onDisclaimerLinkClick: (String) -> Unit = {},
) {
    // Modifier order matters: the 24dp end padding sits outside the background, leaving a gap at
    // the trailing edge, while the 12dp padding applied after the background insets the content
    // inside the rounded card.
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier
            .padding(end = 24.dp)
            .fillMaxWidth()
            .background(AppTheme.colors.surfaceVariant, RoundedCornerShape(16.dp))
            .padding(12.dp),
    ) {
        // Locale.ROOT keeps the uppercasing the same on every device, so locale-specific case
        // rules such as Turkish dotted i do not change the label.
        if (overline != null) {
            Text(
                text = overline.uppercase(Locale.ROOT),
                style = AppTheme.typography.labelSmall,
                color = AppTheme.colors.onSurfaceVariant,
            )
        }
        Text(text = title, style = AppTheme.typography.titleLarge, color = AppTheme.colors.onSurface)
        MessageAuthor(
            image = image,
            name = author,
            subtitle = authorSubtitle,
        )
        // The body's own 12dp vertical padding adds to the column's 8dp spacing, so 20dp separates
        // it from the author row and from the disclaimer.
        if (body != null) {
            Text(
                text = body,
                style = AppTheme.typography.bodyLarge,
                color = AppTheme.colors.onSurface,
                modifier = Modifier.padding(vertical = 12.dp),
            )
        }
        // Only the disclaimer text controls this section. A secondary label or link without text
        // shows nothing.
        if (disclaimerText != null) {
            Disclaimer(
                text = disclaimerText,
                secondaryText = disclaimerSecondary,
                linkUrl = disclaimerLink,
                onLinkClick = onDisclaimerLinkClick,
            )
        }
    }
}

/**
 * Lays out a 48dp photo cropped to fill its square, a 12dp gap, then the name stacked above the
 * subtitle, centred vertically against the photo.
 */
@Composable
private fun MessageAuthor(image: Painter, name: String, subtitle: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Image(
            painter = image,
            contentDescription = null,
            modifier = Modifier.size(48.dp),
            contentScale = ContentScale.Crop,
        )
        Spacer(Modifier.width(12.dp))
        Column(Modifier.fillMaxWidth()) {
            Text(text = name, style = AppTheme.typography.titleSmall, color = AppTheme.colors.onSurface)
            Text(text = subtitle, style = AppTheme.typography.bodySmall, color = AppTheme.colors.onSurface)
        }
    }
}
